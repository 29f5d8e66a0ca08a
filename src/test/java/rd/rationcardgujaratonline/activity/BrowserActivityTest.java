/*
 * Robolectric tests that drive BrowserActivity as the launcher and check what Back does through
 * RateUs, reading the results back through SharedPreferenceManager. Back either ends in
 * System.exit, which assertExits traps, or shows a rate prompt. The prompt's buttons are clicked,
 * and click then flushes the result through the main looper. Each test starts from a fresh
 * activity and preference object, since JUnit makes a new instance for each test method.
 */
package rd.rationcardgujaratonline.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import rd.rationcardgujaratonline.R;
import rd.rationcardgujaratonline.helper.SharedPreferenceManager;

@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {

    BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
    SharedPreferenceManager prefs = new SharedPreferenceManager(activity);

    /** The step must end in System.exit, which is stopped so that the test goes on. */
    static void assertExits(Runnable step) {
        // Allows every permission except exit, which becomes a SecurityException that unwinds the
        // step back to here. The finally block removes the manager, so later code can exit
        // normally.
        System.setSecurityManager(new SecurityManager() {
            public void checkPermission(Permission perm) {
            }

            public void checkExit(int status) {
                throw new SecurityException("exit");
            }
        });
        try {
            step.run();
            // fail throws AssertionError, which the catch below does not take, so a step that
            // returns normally fails the test.
            fail("no exit");
        } catch (SecurityException expected) {
        } finally {
            System.setSecurityManager(null);
        }
    }

    AlertDialog backShowsPrompt() {
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // The button's listener is delivered through the main looper, so idling runs it before the
        // caller checks toasts, started activities or preferences.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launcherStartsTheAppAndItsMenuOpensTheTerms() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Resolves the launcher class from the manifest rather than naming it, so the next
        // assertion proves BrowserActivity is the launch entry.
        Class<?> screen = Class.forName(launch.getComponent().getClassName());
        Activity started = Robolectric.buildActivity(screen.asSubclass(Activity.class), launch).setup().get();
        assertEquals(BrowserActivity.class, screen);
        System.out.println("Started " + screen.getSimpleName() + ": " + started.getTitle());
        shadowOf(started).clickMenuItem(R.id.tac);
        assertEquals(TermsAndConditions.class.getName(), shadowOf(started).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backExitsAndCountsLaunchesUntilADayHasPassed() {
        assertExits(activity::onBackPressed);
        assertEquals(1, prefs.GetLaunch_Count());
        // The first Back stores a first-launch time. The second must leave that time unchanged
        // while the count goes from 1 to 2, and no prompt appears within a day.
        long firstLaunch = prefs.GetKeyDateFirstLaunch();
        assertTrue(firstLaunch > 0);
        assertExits(activity::onBackPressed);
        assertEquals(2, prefs.GetLaunch_Count());
        assertEquals(firstLaunch, prefs.GetKeyDateFirstLaunch());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void promptAfterADaySavesOnlyWhenRatedOnline() {
        prefs.SetLaunch_Count(1);
        // 24*60*60*1000 is 86,400,000 ms, so subtracting one more puts the first launch just over
        // a day ago, with one launch already counted.
        prefs.SetKeyDateFirstLaunch(System.currentTimeMillis() - 24 * 60 * 60 * 1000 - 1);
        AlertDialog dialog = backShowsPrompt();
        assertEquals("Rate Ration Card", shadowOf(dialog).getTitle());
        assertEquals("If you like Ration Card then Please Rate Us...!!", shadowOf(dialog).getMessage());
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // Keeps the live NetworkInfo so it can be restored, then removes it so the app sees no
        // connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        click(dialog, AlertDialog.BUTTON_POSITIVE);
        assertEquals("Internet Connection Required..!!", ShadowToast.getTextOfLatestToast());
        assertExits(() -> click(backShowsPrompt(), AlertDialog.BUTTON_NEUTRAL));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Neither offline prompt changed the launch count or started an activity.
        assertEquals(1, prefs.GetLaunch_Count());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        click(backShowsPrompt(), AlertDialog.BUTTON_POSITIVE);
        assertEquals("market://details?id=rd.rationcardgujaratonline", shadowOf(activity).getNextStartedActivity().getDataString());
        // Rating while online marks the prompt as not to be shown again, so the next Back exits
        // without a dialog and the count stays at 2.
        assertTrue(prefs.GetDontshowagain());
        assertEquals(2, prefs.GetLaunch_Count());
        assertExits(activity::onBackPressed);
        assertEquals(2, prefs.GetLaunch_Count());
    }
}
