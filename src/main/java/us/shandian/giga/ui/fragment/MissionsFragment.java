/*
 * Lists the files held by DownloadManagerService. onViewCreated binds to the service, creating it
 * if needed. When the connection arrives, each file becomes a row of its name and size in a simple
 * adapter, and onDestroyView unbinds again. Until the connection arrives, or when there are no
 * files, the ListFragment shows its empty text.
 */
package us.shandian.giga.ui.fragment;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.ListFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import floating.player.voluresthuan.R;
import us.shandian.giga.service.DownloadManagerService;

/**
 * Lists the missions that DownloadManagerService holds, name and size each.
 */
public class MissionsFragment extends ListFragment {
    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            List<String> rows = new ArrayList<>();
            // The cast works only because the service runs in this process and hands out its own
            // DMBinder object.
            for (File mission : ((DownloadManagerService.DMBinder) service).getMissions()) {
                // Example: a 2048-byte song.mp3 becomes "song.mp3  2.0 kB", with two spaces and
                // the size formatted for the context's locale.
                rows.add(mission.getName() + "  " + Formatter.formatFileSize(requireContext(), mission.length()));
            }
            setListAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, rows));
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The empty text is set before binding, so the empty state already has its text while no
        // adapter is set yet.
        setEmptyText(getString(R.string.no_missions));
        requireContext().bindService(new Intent(requireContext(), DownloadManagerService.class),
                connection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onDestroyView() {
        // The same connection object is unbound here as was bound in onViewCreated, so each view
        // lifetime binds exactly once and unbinds exactly once.
        requireContext().unbindService(connection);
        super.onDestroyView();
    }
}
