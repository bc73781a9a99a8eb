/*
 * DownloadManager listener that mirrors each download's last reported state into an in-memory map
 * keyed by request id. onDownloadChanged adds or overwrites the entry, and onDownloadRemoved drops
 * it. The map therefore holds one entry per download that has been reported and not yet removed.
 */
package common;

import android.content.Context;

import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.upstream.DataSource;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the latest state of each download the DownloadManager reports, by download id. The
 * manager keeps its own index in its database, so nothing is written under actionFile.
 */
public class ActionTracker implements DownloadManager.Listener {
    private final Map<String, Download> downloads = new HashMap<>();

    public ActionTracker(Context context, DataSource.Factory dataSourceFactory, File actionFile) {
    }

    @Override
    public void onDownloadChanged(DownloadManager downloadManager, Download download, Exception finalException) {
        downloads.put(download.request.id, download);
    }

    @Override
    public void onDownloadRemoved(DownloadManager downloadManager, Download download) {
        downloads.remove(download.request.id);
    }
}
