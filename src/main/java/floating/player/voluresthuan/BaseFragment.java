/*
 * Gives the app's fragments a shared base: on attach it keeps the host activity, and once the view
 * exists it hands that view to initViews for the subclass to set up. setTitle writes through the
 * kept activity to its support action bar, so it only works after onAttach has run.
 */
package floating.player.voluresthuan;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {
    protected static final boolean DEBUG = false;
    protected final String TAG = getClass().getSimpleName();

    protected AppCompatActivity activity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if a fragment is attached to a host that is not an
        // AppCompatActivity.
        activity = (AppCompatActivity) context;
    }

    @Override
    public void onViewCreated(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        initViews(rootView, savedInstanceState);
    }

    protected void initViews(View rootView, Bundle savedInstanceState) {
    }

    /**
     * Does nothing when the activity has no support action bar.
     */
    public void setTitle(String title) {
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }
}
