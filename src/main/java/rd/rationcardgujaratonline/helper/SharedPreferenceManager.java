/*
 * Wraps one private preferences file with getters and setters for the rate prompt's three values:
 * the never-show flag, the launch count and the first-launch time. Each setter commits at once
 * through the single editor made in the constructor. Getters return false or 0 when a key is
 * absent.
 */
package rd.rationcardgujaratonline.helper;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferenceManager {

    /**
     * RateUs reads these names statically, so renaming one changes the key both classes use.
     */
    public static final String PREFER_NAME = "rationcard";
    public static final String key_dontshowagain = "dontshowagain";
    public static final String key_launch_count = "launch_count";
    public static final String key_date_firstlaunch = "date_firstlaunch";
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    Context _context;
    int PRIVATE_MODE = Context.MODE_PRIVATE;


    public SharedPreferenceManager(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREFER_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    public void SetDontshowagain(boolean dontshowagain) {
        editor.putBoolean(key_dontshowagain, dontshowagain);
        editor.commit();
    }

    public boolean GetDontshowagain() {
        return pref.getBoolean(key_dontshowagain, false);
    }

    public void SetLaunch_Count(long launchcount) {
        editor.putLong(key_launch_count, launchcount);
        editor.commit();
    }

    public long GetLaunch_Count() {
        return pref.getLong(key_launch_count, 0);
    }

    public void SetKeyDateFirstLaunch(long datefirstlaunch) {
        editor.putLong(key_date_firstlaunch, datefirstlaunch );
        editor.commit();
    }

    public long GetKeyDateFirstLaunch() {
        return pref.getLong(key_date_firstlaunch, 0);
    }
}
