/*
 * Shows a terms screen with a banner ad and sends leaving the screen, by the back key or the up
 * arrow, through an interstitial ad. onCreate builds a non-cancelable progress dialog and stores
 * the package name in a static field, which doShare and doRateus append to link prefixes from
 * GlobalClass. LoadInterstitialAdds shows that dialog while the ad loads. The ad listener
 * dismisses it and finishes the activity once the ad fails or is closed, and when offline the
 * activity finishes at once.
 */
package rd.rationcardgujaratonline.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import rd.rationcardgujaratonline.R;
import rd.rationcardgujaratonline.helper.GlobalClass;

public class TermsAndConditions extends AppCompatActivity {

    /**
     * Created in onCreate and must exist before LoadInterstitialAdds runs, since each path there
     * shows or dismisses it.
     */
    ProgressDialog progressDialog;
    /**
     * Static, so it keeps the value set by the most recent onCreate; doRateus and doShare read it
     * to build store links.
     */
    public static String PACKAGE_NAME;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_and_conditions);

        try{
            setTitle("Terms & Conditions");
            PACKAGE_NAME = getApplicationContext().getPackageName();
            progressDialog = new ProgressDialog(TermsAndConditions.this);
            // Not cancelable, so the back key cannot close it; only the ad listener or the offline
            // branch dismisses it.
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Please Wait...");

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            LoadBannerAdds();
        }catch (Exception ex){
            Toast.makeText(TermsAndConditions.this, ex.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public void onBackPressed() {

        // super is not called, so back does not close the screen by itself; the screen closes only
        // when LoadInterstitialAdds reaches finish().
        LoadInterstitialAdds();
    }

    public void LoadInterstitialAdds(){
        try{

            // With no active network the ad is skipped and the screen closes right away.
            if(GlobalClass.isOnline(TermsAndConditions.this)){

                progressDialog.show();
                AdRequest requestint = new AdRequest.Builder().build();
                final InterstitialAd interstitial = new InterstitialAd(TermsAndConditions.this);
                interstitial.setAdUnitId(getString(R.string.interstitial_ads_tacAct));
                interstitial.loadAd(requestint);
                interstitial.setAdListener(new AdListener()
                {
                    public void onAdLoaded()
                    {
                        // The wait dialog is dismissed only after show(), so it stays up until the
                        // ad is on screen.
                        if ((interstitial != null) && (interstitial.isLoaded()))
                        {
                            interstitial.show();
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        progressDialog.dismiss();
                        finish();
                    }

                    @Override
                    public void onAdClosed() {
                        progressDialog.dismiss();
                        finish();
                    }
                });
            }else{
                progressDialog.dismiss();
                finish();
            }

        }catch (Exception ex){

        }
    }

    public void LoadBannerAdds(){
        try{
            AdRequest requestbanner = new AdRequest.Builder().build();
            // Initializes the ads SDK before the banner loads; the request built above is only
            // used after this call.
            MobileAds.initialize(TermsAndConditions.this);
            AdView mAdView = findViewById(R.id.adViewtac);
            mAdView.loadAd(requestbanner);
        }catch (Exception ex){

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);

        // The tac entry of the shared menu is hidden on this screen.
        MenuItem item = menu.findItem(R.id.tac);
        item.setVisible(false);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.

        boolean b = true;
        // Share and rate keep this screen open, our products opens OurProducts and finishes this
        // one without an ad, and up (home) takes the same interstitial path as back.
        switch (item.getItemId()) {
            case R.id.action_share:
                doShare();
                break;

            case R.id.rateus:
                doRateus();

                break;
            case R.id.ourprods:
                startActivity(new Intent(TermsAndConditions.this, OurProducts.class));
                finish();
                break;

            case android.R.id.home:
                LoadInterstitialAdds();
                break;

            default:
                // Ids not handled here go to the default handling, and its result is returned.
                b = super.onOptionsItemSelected(item);
        }

        return b;
    }

    public void doRateus() {
        Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(GlobalClass.RateApp + PACKAGE_NAME));
        startActivity(rateIntent);
    }

    public void doShare() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        // Shares plain text made of the Play Store web link prefix followed by the package name.
        sendIntent.putExtra(Intent.EXTRA_TEXT, GlobalClass.ShareApp + PACKAGE_NAME);
        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent, getResources().getText(R.string.share_to)));
    }
}
