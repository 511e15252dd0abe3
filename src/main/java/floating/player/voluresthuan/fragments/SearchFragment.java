/*
 * Builds the search screen in code. getInstance stores the service id and the query in the
 * arguments Bundle, and onCreateView reads the query back into a full-width EditText. The
 * framework keeps the arguments across recreation, so a recreated screen gets its query back.
 */
package floating.player.voluresthuan.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;

import floating.player.voluresthuan.BaseFragment;
import floating.player.voluresthuan.R;

/**
 * The search screen for one service: a search field that holds the query it was opened with.
 */
public class SearchFragment extends BaseFragment {
    private static final String KEY_SERVICE_ID = "service_id";
    private static final String KEY_QUERY = "query";

    /**
     * Use this factory rather than a constructor. The framework recreates fragments through the
     * no-argument constructor and restores only the arguments.
     */
    public static SearchFragment getInstance(int serviceId, String query) {
        SearchFragment searchFragment = new SearchFragment();
        Bundle arguments = new Bundle();
        arguments.putInt(KEY_SERVICE_ID, serviceId);
        arguments.putString(KEY_QUERY, query);
        searchFragment.setArguments(arguments);
        return searchFragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        EditText searchField = new EditText(inflater.getContext());
        searchField.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        searchField.setHint(R.string.search_hint);
        // requireArguments throws if the fragment was made without getInstance. A null query
        // leaves the field empty, so the hint shows.
        searchField.setText(requireArguments().getString(KEY_QUERY));
        return searchField;
    }
}
