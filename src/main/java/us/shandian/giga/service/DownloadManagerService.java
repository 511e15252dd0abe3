/*
 * A service used only by binding: onBind always returns the same DMBinder. Its getMissions lists
 * the files in the app's own external Downloads folder. The binder is an inner class, so clients
 * in the same process can cast it and call it directly.
 */
package us.shandian.giga.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Environment;
import android.os.IBinder;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Holds the download missions, the files in the app's download folder, and hands them to whoever
 * binds.
 */
public class DownloadManagerService extends Service {
    private final DMBinder binder = new DMBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public class DMBinder extends Binder {
        public List<File> getMissions() {
            File[] files = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).listFiles();
            // listFiles returns null when the folder cannot be listed, which gives an empty list
            // here. The list from Arrays.asList cannot change size.
            return files == null ? new ArrayList<>() : Arrays.asList(files);
        }
    }
}
