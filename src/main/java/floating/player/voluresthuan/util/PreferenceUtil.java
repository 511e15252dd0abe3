/*
 * Reads one string from the default shared preferences, or returns defaultValue when the key is
 * absent.
 */
package floating.player.voluresthuan.util;

import android.content.Context;

import androidx.preference.PreferenceManager;

public final class PreferenceUtil {
    private PreferenceUtil() {
    }

    public static String getStringSharedData(Context context, String key, String defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultValue);
    }
}
