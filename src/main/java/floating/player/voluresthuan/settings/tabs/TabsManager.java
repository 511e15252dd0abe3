/*
 * Reads a tab order from the default shared preferences and watches it for changes. getTabs parses
 * the saved comma-separated names into Tab constants, or returns every Tab in declaration order
 * when nothing is saved. setSavedTabsListener wraps the caller's listener in a preference listener
 * that fires only for SAVED_TABS_KEY. It keeps that wrapper in a field so unsetSavedTabsListener
 * can remove it, which means each manager holds at most one listener.
 */
package floating.player.voluresthuan.settings.tabs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Reads the saved tabs, a comma separated list of {@link Tab} names under one key of the default
 * preferences, and tells a listener when they change.
 */
public final class TabsManager {
    public static final String SAVED_TABS_KEY = "saved_tabs_key";

    private final SharedPreferences sharedPreferences;
    /**
     * The field keeps the lambda reachable, because SharedPreferences holds registered listeners
     * only weakly and would otherwise drop it.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener preferenceChangeListener;

    private TabsManager(Context context) {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static TabsManager getManager(Context context) {
        return new TabsManager(context);
    }

    public List<Tab> getTabs() {
        String savedTabs = sharedPreferences.getString(SAVED_TABS_KEY, null);
        if (savedTabs == null) {
            // Arrays.asList is fixed-size, so callers must not add to or remove from this default
            // list.
            return Arrays.asList(Tab.values());
        }
        List<Tab> tabs = new ArrayList<>();
        // For example, "BOOKMARKS,HOME" gives [BOOKMARKS, HOME] and duplicate names are kept. An
        // unknown name makes valueOf throw IllegalArgumentException, and an empty string splits
        // into no tabs at all.
        for (String name : TextUtils.split(savedTabs, ",")) {
            tabs.add(Tab.valueOf(name));
        }
        return tabs;
    }

    public interface SavedTabsChangeListener {
        void onTabsChanged();
    }

    public void setSavedTabsListener(SavedTabsChangeListener listener) {
        // Unregistering first makes a second call replace the earlier listener instead of adding
        // another.
        unsetSavedTabsListener();
        preferenceChangeListener = (preferences, key) -> {
            if (SAVED_TABS_KEY.equals(key)) {
                listener.onTabsChanged();
            }
        };
        sharedPreferences.registerOnSharedPreferenceChangeListener(preferenceChangeListener);
    }

    public void unsetSavedTabsListener() {
        if (preferenceChangeListener != null) {
            sharedPreferences.unregisterOnSharedPreferenceChangeListener(preferenceChangeListener);
            preferenceChangeListener = null;
        }
    }
}
