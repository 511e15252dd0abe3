/*
 * Each constant pairs a string resource, the tab's name, with a drawable resource, its icon.
 * TabsManager saves tabs by constant name, so renaming a constant makes old saved lists fail to
 * parse.
 */
package floating.player.voluresthuan.settings.tabs;

import android.content.Context;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import floating.player.voluresthuan.R;

/**
 * The main screen's tabs: home (a blank page) and bookmarks.
 */
public enum Tab {
    HOME(R.string.app_name, R.drawable.ic_tab_home),
    BOOKMARKS(R.string.tab_menu_2, R.drawable.ic_tab_bookmarks);

    @StringRes
    private final int nameRes;
    @DrawableRes
    private final int iconRes;

    Tab(int nameRes, int iconRes) {
        this.nameRes = nameRes;
        this.iconRes = iconRes;
    }

    public String getTabName(Context context) {
        return context.getString(nameRes);
    }

    @DrawableRes
    public int getTabIconRes(Context context) {
        return iconRes;
    }
}
