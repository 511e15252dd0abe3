/*
 * Supplies a bare View, built from the inflater's context without any layout file, as the home
 * tab's page.
 */
package floating.player.voluresthuan.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import floating.player.voluresthuan.BaseFragment;

/**
 * The home tab's page, which is blank.
 */
public class BlankFragment extends BaseFragment {
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return new View(inflater.getContext());
    }
}
