/*
 * Decides on each call whether to show a rate prompt or end the process. It counts calls in shared
 * preferences under the keys from SharedPreferenceManager and records the time of the first call.
 * The dialog appears only once both the launch count and the day threshold are reached; otherwise
 * the counters are committed and System.exit(0) is called. The editor opened in app_launched is
 * handed to the dialog, so the rate button can add the never-show flag to the same pending edits.
 */
package rd.rationcardgujaratonline.helper;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import rd.rationcardgujaratonline.R;
import rd.rationcardgujaratonline.activity.BrowserActivity;

public class RateUs {

    // Never assigned; only used to reach the static key constants
    static SharedPreferenceManager sp;
    /**
     * Names the same preferences file that SharedPreferenceManager uses, so both classes read and
     * write one store.
     */
    private static String PREFER_NAME = sp.PREFER_NAME;
    private static final int DAYS_UNTIL_PROMPT = 1;
    private static final int LAUNCHES_UNTIL_PROMPT = 2;
    /**
     * Both values are taken from BrowserActivity's static fields when RateUs is initialized, so
     * later changes to those fields are not seen here.
     */
    private static final String TITLE = BrowserActivity.APP_NAME;
    private static final String PACKAGE_NAME = BrowserActivity.PACKAGE_NAME;

    public static void app_launched(Context mContext) {

        SharedPreferences prefs = mContext.getSharedPreferences(PREFER_NAME, Context.MODE_PRIVATE);

        // Once the user has rated, the process exits at once without counting or prompting.
        if (prefs.getBoolean(sp.key_dontshowagain, false)) {
            System.exit(0);
            return;
        }
        // Increment launch counter
        SharedPreferences.Editor editor = prefs.edit();
        // The count includes this call: the first call stores 1, and the second stores 2, which
        // meets LAUNCHES_UNTIL_PROMPT.
        long launch_count = prefs.getLong(sp.key_launch_count, 0) + 1;
        editor.putLong(sp.key_launch_count, launch_count);
        // Get date of first launch
        Long date_firstLaunch = prefs.getLong(sp.key_date_firstlaunch, 0);
        // Zero means no first-launch time is stored yet, so the current time is recorded once and
        // kept from then on.
        if (date_firstLaunch == 0) {
            date_firstLaunch = System.currentTimeMillis();
            editor.putLong(sp.key_date_firstlaunch, date_firstLaunch);
        }
        // Wait at least n days before opening
        if (launch_count >= LAUNCHES_UNTIL_PROMPT) {
            // One day is 1*24*60*60*1000 = 86,400,000 ms, which fits in an int; the prompt shows
            // once that much time has passed since the first launch.
            if (System.currentTimeMillis() >= date_firstLaunch +
                    (DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000)) {
                // The edits are not committed here; they stay pending in the editor and are
                // committed only if the user taps Rate Us while online.
                showRateDialog(mContext, editor);
            } else {
                editor.commit();
                System.exit(0);
            }
        } else {
            editor.commit();
            System.exit(0);
        }
    }

    public static void showRateDialog(final Context mContext, final SharedPreferences.Editor editor) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.MyDialogTheme);

        // Setting Dialog Title
        builder.setTitle("Rate " + TITLE);

        // Setting Dialog Message
        builder.setMessage("If you like " + TITLE + " then Please Rate Us...!!");

        // Setting Positive Yes Button
        builder.setPositiveButton("Rate Us", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                try {
                    // When offline only a toast is shown; the flag is not set and the counters
                    // stay uncommitted.
                    if (GlobalClass.isOnline(mContext)) {
                        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + PACKAGE_NAME)));
                        editor.putBoolean(sp.key_dontshowagain, true);
                        editor.commit();
                        dialog.dismiss();
                    } else {
                        Toast.makeText(mContext, "Internet Connection Required..!!", Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    dialog.dismiss();
                }
            }
        });

        // Setting Neutral "Exit" Button
        builder.setNeutralButton("Exit", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Ends the process without committing the counter edits still pending in the
                // editor.
                System.exit(0);
            }
        });

        // Showing Alert Message
        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
