/*
 * Reads and writes string values in private SharedPreferences files, one call at a time, with the
 * file named by the caller.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

/**
 * Shared Preferences操作
 */
public final class PrefsUtil {
    public static String getPrefValue(Context context, String prefFileName,
                                      String prefKey, String prefDefault) {

        SharedPreferences preferences = context.getSharedPreferences(
                prefFileName, Context.MODE_PRIVATE);
        return preferences.getString(prefKey, prefDefault);
    }

    /**
     * The file is cleared before the map is written, so afterwards it holds only the map's
     * entries. Each key and value must be a String, or the cast throws ClassCastException; commit
     * writes the file synchronously.
     */
    public static void savePrefs(Context context, String prefFileName,
                                 Map prefMaps) {
        SharedPreferences.Editor edit = context.getSharedPreferences(
                prefFileName, Context.MODE_PRIVATE).edit();
        if (edit != null) {
            edit.clear();
            for (String key : (Set<String>) prefMaps.keySet()) {
                edit.putString(key, (String) prefMaps.get(key));
            }
            edit.commit();
        }
    }
}
