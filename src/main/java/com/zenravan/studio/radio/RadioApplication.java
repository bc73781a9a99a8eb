/*
 * Sets up app-wide state when the process starts and builds the download stack on first demand.
 * onCreate fills userAgent, runs other initializers, schedules the alarm job and stores the
 * first-launch time once. getActionTracker lazily creates one SimpleCache, one DownloadManager and
 * one ActionTracker, all over the same storage folder and database provider. The synchronized
 * methods share this instance's lock, so that one-time setup cannot run twice. Every HTTP factory
 * handed out uses userAgent, so those factories must be requested only after onCreate has set it.
 */
package com.zenravan.studio.radio;

import android.app.Application;
import android.content.SharedPreferences;

import com.zenravan.studio.radio.service.AlarmService;

import java.io.File;

import common.ActionTracker;
import app.crypto.AdManager;
import common.AppInitializer;
import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.FileDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.Util;

public class RadioApplication extends Application {
    /**
     * Null until onCreate runs; each DefaultHttpDataSourceFactory built later copies whatever
     * value it holds at that moment.
     */
    protected String userAgent;
    private Cache downloadCache;
    private ExoDatabaseProvider databaseProvider;
    private File storageDir;
    private DownloadManager downloadManager;
    private ActionTracker actionTracker;

    /**
     * Reads cached bytes through FileDataSourceFactory and passes a null sink factory, so playback
     * never writes into the download cache. FLAG_IGNORE_CACHE_ON_ERROR sends reads to the network
     * factory if reading the cache fails.
     */
    private static CacheDataSourceFactory buildReadOnlyCacheDataSourceFactory(DefaultDataSourceFactory upstreamFactory, Cache downloadCache) {
        return new CacheDataSourceFactory(downloadCache, upstreamFactory, new FileDataSourceFactory(), null, CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR, null);
    }

    /**
     * Builds the manager and tracker only once; the lock on this instance keeps concurrent
     * getActionTracker calls from creating two sets over the same download database and "tracked_actions"
     * folder.
     */
    private synchronized void initDownloadManager() {
        if (downloadManager == null) {
            // Must run before the constructor below, because getDownloadCache is also what creates
            // databaseProvider; without it, a null provider would be passed in.
            Cache cache = getDownloadCache();
            // Runnable::run is an executor that runs each task at once on the thread that submits
            // it.
            downloadManager = new DownloadManager(this, databaseProvider, cache, createUserAgentFactory(), Runnable::run);
            // At most two downloads run together, and each failed download is retried at least
            // five times before it is reported as failed.
            downloadManager.setMaxParallelDownloads(2);
            downloadManager.setMinRetryCount(5);
            actionTracker = new ActionTracker(this, createCacheDataSourceFactory(),
                    new File(getStorageDir(), "tracked_actions"));
            // Registered as a listener so the tracker hears this manager's download events.
            downloadManager.addListener(actionTracker);
        }
    }

    /**
     * Synchronized on the same lock as initDownloadManager; that is reentrant, so calling it from
     * there is fine. ExoPlayer rejects a second SimpleCache over the same folder, so the null
     * check keeps exactly one instance. NoOpCacheEvictor never evicts, so downloaded content stays
     * until it is removed explicitly.
     */
    private synchronized Cache getDownloadCache() {
        if (downloadCache == null) {
            File downloadContentDirectory = new File(getStorageDir(), "downloads");
            databaseProvider = new ExoDatabaseProvider(this);
            downloadCache = new SimpleCache(downloadContentDirectory, new NoOpCacheEvictor(), databaseProvider);
        }
        return downloadCache;
    }

    private File getStorageDir() {
        if (storageDir == null) {
            // External app storage can be unavailable (null), for example when the shared storage
            // is not mounted; internal storage is the fallback. The first result is kept for the
            // rest of the process.
            storageDir = this.getExternalFilesDir(null);
            if (storageDir == null) {
                storageDir = this.getFilesDir();
            }
        }
        return storageDir;
    }

    /**
     * Each call returns a new factory, but all of them read the same download cache.
     */
    public DataSource.Factory createCacheDataSourceFactory() {
        return buildReadOnlyCacheDataSourceFactory(
                new DefaultDataSourceFactory(this, createUserAgentFactory()),
                getDownloadCache());
    }

    public HttpDataSource.Factory createUserAgentFactory() {
        return new DefaultHttpDataSourceFactory(userAgent);
    }

    public boolean isMalaysiaBuild() {
        return "withExtensions".equals("malaysia");
    }

    public ActionTracker getActionTracker() {
        initDownloadManager();
        return actionTracker;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Set before anything else in onCreate because every HTTP factory built later takes this
        // value.
        userAgent = Util.getUserAgent(this, "ExoPlayerDemo");
        AdManager.initialize(this);
        AppInitializer.init(this);

        // Startar Alarm Service
        AlarmService.schedulePermanentJob(this.getApplicationContext());

        SharedPreferences sharedPreferences = getSharedPreferences("share_preference", MODE_PRIVATE);
        // A zero default means the key has never been written. The first launch stores the current
        // time in milliseconds, and later launches read a non-zero value and leave it unchanged.
        long initTime = sharedPreferences.getLong("INIT_APP", 0);
        if (initTime == 0) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putLong("INIT_APP", System.currentTimeMillis());
            // commit writes synchronously, so the stored time is on disk before onCreate
            // continues.
            editor.commit();
        }
    }
}
