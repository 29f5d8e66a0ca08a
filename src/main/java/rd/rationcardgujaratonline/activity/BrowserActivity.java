/*
 * Launcher screen with no content view of its own. onCreate fills two static fields with the app
 * label and the package name. The options menu turns item ids into intents, and Back is handed
 * entirely to RateUs.app_launched. Share and rate both append PACKAGE_NAME to a GlobalClass
 * prefix, and onCreate sets that field before the menu can appear.
 */
package rd.rationcardgujaratonline.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import rd.rationcardgujaratonline.R;
import rd.rationcardgujaratonline.helper.GlobalClass;
import rd.rationcardgujaratonline.helper.RateUs;

/**
 * Launcher screen. It sets the names that RateUs reads, and Back runs the rate prompt.
 */
public class BrowserActivity extends AppCompatActivity {

    /**
     * Static, so other classes can read them without an instance. Both stay null until some
     * BrowserActivity.onCreate has run, and each later onCreate overwrites them.
     */
    public static String APP_NAME;
    public static String PACKAGE_NAME;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        APP_NAME = getString(R.string.app_name);
        PACKAGE_NAME = getApplicationContext().getPackageName();
    }

    /**
     * Does not call super, so Back never finishes the activity here; what happens next is decided
     * by RateUs.app_launched.
     */
    public void onBackPressed() {
        RateUs.app_launched(BrowserActivity.this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_share:
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, GlobalClass.ShareApp + PACKAGE_NAME);
                sendIntent.setType("text/plain");
                // The chooser makes the system list every app that accepts text/plain instead of
                // starting a default one.
                startActivity(Intent.createChooser(sendIntent, getResources().getText(R.string.share_to)));
                return true;
            case R.id.rateus:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(GlobalClass.RateApp + PACKAGE_NAME)));
                return true;
            case R.id.ourprods:
                startActivity(new Intent(BrowserActivity.this, OurProducts.class));
                return true;
            case R.id.tac:
                startActivity(new Intent(BrowserActivity.this, TermsAndConditions.class));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
