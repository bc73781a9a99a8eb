package com.zenravan.studio.radio;

import android.app.Application;
import android.content.SharedPreferences;

import com.zenravan.studio.radio.service.AlarmService;

import java.io.File;

import common.ActionTracker;
import app.crypto.AdManager;
import common.AppInitializer;
import app.crypto.ako;
import app.crypto.akq;
import app.crypto.aru;
import app.crypto.asb;
import app.crypto.asd;
import app.crypto.ash;
import app.crypto.asi;
import app.crypto.ass;
import app.crypto.asv;
import app.crypto.atg;
import app.crypto.ath;
import app.crypto.aup;

/**
 * Sets up user-agent data, a download cache and action tracking; storage objects are built lazily
 * on first use.
 */
public class RadioApplication extends Application {
    protected String userAgent;
    private ass downloadCache;
    private File storageDir;
    private ako actionManager;
    private ActionTracker actionTracker;

    private static asv createDownloadManager(asb upstreamFactory, ass downloadCache) {
        return new asv(downloadCache, upstreamFactory, new ash(), null, 2, null);
    }

    /**
     * Builds the manager and tracker only once; the lock on this instance keeps concurrent
     * getActionTracker calls from creating two sets over the same "actions" and "tracked_actions"
     * folders.
     */
    private synchronized void initActionManager() {
        if (actionManager == null) {
            akq actionStorage = new akq(getDownloadCache(), createUserAgentFactory());
            actionManager = new ako(actionStorage, 2, 5,
                    new File(getStorageDir(), "actions"));
            actionTracker = new ActionTracker(this, createCacheDataSourceFactory(),
                    new File(getStorageDir(), "tracked_actions"));
            actionManager.a(actionTracker);
        }
    }

    /**
     * Synchronized so two callers cannot open separate caches over the same "downloads" folder.
     */
    private synchronized ass getDownloadCache() {
        if (downloadCache == null) {
            File downloadContentDirectory = new File(getStorageDir(), "downloads");
            downloadCache = new ath(downloadContentDirectory, new atg());
        }
        return downloadCache;
    }

    /**
     * Prefers the external app files directory and falls back to internal storage when that is
     * null; the result is kept for the instance's lifetime.
     */
    private File getStorageDir() {
        if (storageDir == null) {
            storageDir = this.getExternalFilesDir(null);
            if (storageDir == null) {
                storageDir = this.getFilesDir();
            }
        }
        return storageDir;
    }

    public aru.a createCacheDataSourceFactory() {
        return createDownloadManager(
                new asb(this, createUserAgentFactory()),
                getDownloadCache());
    }

    public asi.b createUserAgentFactory() {
        return new asd(userAgent);
    }

    public boolean isMalaysiaBuild() {
        return "withExtensions".equals("malaysia");
    }

    public ActionTracker getActionTracker() {
        initActionManager();
        return actionTracker;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // userAgent must be set before anything calls createUserAgentFactory, which reads it.
        userAgent = aup.a(this, "ExoPlayerDemo");
        AdManager.initialize2(this);
        AppInitializer.init(this);

        // Startar Alarm Service
        AlarmService.schedulePermanentJob(this.getApplicationContext());

        SharedPreferences defaultSharedPreferences = getSharedPreferences("share_preference", MODE_PRIVATE);
        // Zero means no time was stored yet, so only the first launch records it.
        long initTime = defaultSharedPreferences.getLong("INIT_APP", 0);
        if (initTime == 0) {
            SharedPreferences.Editor editor = defaultSharedPreferences.edit();
            editor.putLong("INIT_APP", System.currentTimeMillis());
            editor.commit();
        }
    }
}
