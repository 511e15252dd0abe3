/*
 * Applies AppTheme to a context; this must happen before views are inflated to take effect.
 */
package floating.player.voluresthuan.util;

import android.content.Context;

import floating.player.voluresthuan.R;

public final class ThemeHelper {
    private ThemeHelper() {
    }

    public static void setTheme(Context context) {
        context.setTheme(R.style.AppTheme);
    }
}
