/*
 * Robolectric tests of TermsAndConditions that cover its title, Up navigation, banner view and
 * menu, and the share and rate intents it starts. They also check two ways of closing. Online,
 * Back shows a wait dialog, and the activity finishes only once the main looper has run its posted
 * work. Offline, Up finishes at once, with no dialog and nothing queued.
 */
package rd.rationcardgujaratonline.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.Menu;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import rd.rationcardgujaratonline.R;

@RunWith(RobolectricTestRunner.class)
public class TermsAndConditionsTest {

    TermsAndConditions activity = Robolectric.buildActivity(TermsAndConditions.class).setup().get();

    @Test
    public void opensWithMenuAndBackClosesAfterTheAd() {
        assertEquals("Terms & Conditions", activity.getTitle());
        assertTrue((activity.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertTrue(activity.findViewById(R.id.adViewtac) instanceof AdView);
        assertNull(ShadowToast.getLatestToast());
        Menu menu = new RoboMenu(activity);
        assertTrue(activity.onCreateOptionsMenu(menu));
        assertTrue(menu.findItem(R.id.action_share).isVisible());
        assertTrue(menu.findItem(R.id.rateus).isVisible());
        assertTrue(menu.findItem(R.id.ourprods).isVisible());
        // Every item is visible except tac, the entry that would open this same screen.
        assertFalse(menu.findItem(R.id.tac).isVisible());

        shadowOf(activity).clickMenuItem(R.id.action_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual share intent in EXTRA_INTENT; that intent's text is the
        // Play Store page for this package.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=rd.rationcardgujaratonline", share.getStringExtra(Intent.EXTRA_TEXT));
        shadowOf(activity).clickMenuItem(R.id.rateus);
        assertEquals("market://details?id=rd.rationcardgujaratonline", shadowOf(activity).getNextStartedActivity().getDataString());

        activity.onBackPressed();
        ProgressDialog wait = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        assertEquals("Please Wait...", shadowOf(wait).getMessage());
        // Right after Back, the activity is still open behind the wait dialog, because finishing
        // depends on work posted to the main looper.
        assertFalse(activity.isFinishing());
        // Idling delivers everything queued on the main looper; afterwards the dialog is gone and
        // the activity is finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(wait.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void upOfflineClosesAtOnceWithoutAnAd() {
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
        // An idle main looper shows that nothing, such as an ad load, was queued before closing.
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
    }
}
