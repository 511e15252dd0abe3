/*
 * Starts MainActivity under Robolectric and runs the queued main-looper work so fragments, tabs
 * and the menu settle. It then prints the toolbar title, each tab with whether it has an icon and
 * whether it is selected, the visible menu items, and every non-empty visible text in the window.
 * It asserts nothing; the printed output is the result.
 */
package floating.player.voluresthuan;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (see README): Robolectric, the Android host here, starts MainActivity and this
 * prints what its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Fragment transactions and menu building are posted to the main looper; without idling,
        // the tabs and the menu may still be empty.
        shadowOf(Looper.getMainLooper()).idle();

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        System.out.println("Title: " + toolbar.getTitle());
        TabLayout tabs = activity.findViewById(R.id.main_tab_layout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TabLayout.Tab tab = tabs.getTabAt(i);
            // getTabAt cannot return null here, because the index stays below getTabCount.
            System.out.println("Tab " + i + ": " + (tab.getIcon() != null ? "icon" : "no icon")
                    + (tab.isSelected() ? ", selected" : ""));
        }
        Menu menu = toolbar.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            // Hidden items are skipped, so the folder item only appears once download_status
            // enables it.
            if (menu.getItem(i).isVisible()) {
                System.out.println("Menu: " + menu.getItem(i).getTitle());
            }
        }
        printTexts(activity.getWindow().getDecorView());
    }

    private static void printTexts(View view) {
        // A view that is not visible ends the walk for its whole subtree, so texts inside hidden
        // pages are never printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("Text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
