/*
 * Holds store link prefixes that callers complete with a package name, plus a connectivity check
 * used before loading ads or opening the store.
 */
package rd.rationcardgujaratonline.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class GlobalClass {

    public static String ShareApp = "https://play.google.com/store/apps/details?id=";
    public static String RateApp = "market://details?id=";

    /**
     * Returns true only when an active network exists and is connected or connecting; with no
     * active network info it returns false.
     */
    public static boolean isOnline(Context cntxt) {
        ConnectivityManager cm = (ConnectivityManager) cntxt.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }
}
