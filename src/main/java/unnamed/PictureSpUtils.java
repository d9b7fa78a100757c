/*
 * Writes single values to a private SharedPreferences file named "PictureSpUtils", opened once and
 * cached in a static field.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class PictureSpUtils {
    public static SharedPreferences prefs;

    public static SharedPreferences getPrefs(Context ctx) {
        // Only the first call's Context opens the file and later calls reuse it; apply() saves
        // each edit to disk in the background.
        if (prefs == null) {
            prefs = ctx.getSharedPreferences("PictureSpUtils", Context.MODE_PRIVATE);
        }
        return prefs;
    }

    public static void putBoolean2(Context ctx, String key, boolean value) {
        getPrefs(ctx).edit().putBoolean(key, value).apply();
    }

    public static void putString2(Context ctx, String key, String value) {
        getPrefs(ctx).edit().putString(key, value).apply();
    }
}
