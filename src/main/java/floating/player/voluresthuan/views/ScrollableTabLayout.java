/*
 * Sets scrollable mode in the inflation constructor, so tabs keep their natural width and scroll
 * instead of being squeezed to fit.
 */
package floating.player.voluresthuan.views;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * A TabLayout whose tabs scroll.
 */
public class ScrollableTabLayout extends TabLayout {
    public ScrollableTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTabMode(MODE_SCROLLABLE);
    }
}
