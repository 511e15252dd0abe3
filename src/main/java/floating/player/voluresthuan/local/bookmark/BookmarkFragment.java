/*
 * Shows the bookmarks tab as a single TextView built in code, centred and carrying the
 * no_bookmarks string.
 */
package floating.player.voluresthuan.local.bookmark;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import floating.player.voluresthuan.BaseFragment;
import floating.player.voluresthuan.R;

/**
 * The bookmarks tab's page. Nothing in the app adds bookmarks, so it shows its empty state.
 */
public class BookmarkFragment extends BaseFragment {
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view comes from the inflater's context, so it takes the current theme and the locale
        // set by Localization.
        TextView emptyState = new TextView(inflater.getContext());
        emptyState.setGravity(Gravity.CENTER);
        emptyState.setText(R.string.no_bookmarks);
        return emptyState;
    }
}
