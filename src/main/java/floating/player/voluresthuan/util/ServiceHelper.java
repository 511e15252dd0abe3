/*
 * Gives the selected service id from the default shared preferences, or 0 when none has been
 * stored.
 */
package floating.player.voluresthuan.util;

import android.content.Context;

import androidx.preference.PreferenceManager;

public final class ServiceHelper {
    public static final String SELECTED_SERVICE_KEY = "selected_service";

    private ServiceHelper() {
    }

    public static int getSelectedServiceId(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getInt(SELECTED_SERVICE_KEY, 0);
    }
}
