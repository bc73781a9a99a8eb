/*
 * Tests what the application does on start and what it exposes. The first test checks that a start
 * records the first launch time, schedules a persisted daily job, initializes Firebase and sends
 * one interstitial request, and that a second onCreate changes none of these. The second checks
 * that the action tracker is a single instance and mirrors what the download manager reports about
 * a queued and then removed download.
 */
package com.zenravan.studio.radio;

import static com.zenravan.studio.radio.TestSupport.await;
import static com.zenravan.studio.radio.TestSupport.clearProcessState;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.gms.ads.AdListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Map;

import app.crypto.AdManager;
import common.ActionTracker;

/**
 * The application is created lazily, after the process-wide singletons an earlier test left in
 * this sandbox are cleared, so each test sees a start as a fresh process would.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RadioApplicationTest {

    @Before
    public void setUp() {
        // Firebase and the ad manager are forgotten before the application is created for this
        // test.
        clearProcessState();
    }

    @Test
    public void startStoresFirstLaunchSchedulesDailyJobSetsUpFirebaseAndRequestsAd() {
        long before = System.currentTimeMillis();
        // With lazy loading, this first request creates the application and runs its onCreate.
        RadioApplication app = (RadioApplication) RuntimeEnvironment.getApplication();
        // throws unless Firebase was initialized by the start
        assertNotNull(FirebaseRemoteConfig.getInstance());

        long initApp = app.getSharedPreferences("share_preference", Context.MODE_PRIVATE).getLong("INIT_APP", 0);
        assertTrue(initApp >= before && initApp <= System.currentTimeMillis());
        JobScheduler scheduler = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // The daily job is looked up by id 9999, and being persisted means it survives a reboot.
        JobInfo job = scheduler.getPendingJob(9999);
        assertNotNull(job);
        assertTrue(job.isPersisted());

        // The start's interstitial request is already out: a load asked for half a round trip
        // later joins it, so the no-fill answer comes one round trip after the start.
        int[] failures = new int[1];
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        AdManager.getInstance().setListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                failures[0]++;
            }
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The two 500 ms idles bring the main looper's clock to one round trip after the start,
        // when the single no-fill answer arrives; it counts once even though two loads were asked
        // for.
        assertEquals(1, failures[0]);

        // A later start keeps the first launch time and the pending job.
        app.onCreate();
        assertEquals(initApp, app.getSharedPreferences("share_preference", Context.MODE_PRIVATE).getLong("INIT_APP", 0));
        // assertSame shows the job was not scheduled again: the scheduler still returns the same
        // JobInfo, and it is the only one pending.
        assertSame(job, scheduler.getPendingJob(9999));
        assertEquals(1, scheduler.getAllPendingJobs().size());
    }

    @Test
    public void actionTrackerIsOneAndKeepsWhatTheDownloadManagerReports() throws Exception {
        RadioApplication app = (RadioApplication) RuntimeEnvironment.getApplication();
        ActionTracker tracker = app.getActionTracker();
        assertSame(tracker, app.getActionTracker());

        // The manager is a private field of the application, so reflection fetches it.
        DownloadManager manager = ReflectionHelpers.getField(app, "downloadManager");
        assertEquals(2, manager.getMaxParallelDownloads());
        assertEquals(5, manager.getMinRetryCount());
        // Paused, so the request stays queued and nothing is fetched.
        manager.pauseDownloads();
        manager.addDownload(new DownloadRequest.Builder("d1", Uri.parse("http://127.0.0.1:9/a.mp3")).build());
        // The tracker's private map is read directly; it changes only after the manager reports,
        // so the test polls for each change.
        Map<String, Download> downloads = ReflectionHelpers.getField(tracker, "downloads");
        await(() -> downloads.containsKey("d1"));
        assertEquals(Download.STATE_QUEUED, downloads.get("d1").state);

        manager.removeDownload("d1");
        await(() -> !downloads.containsKey("d1"));
        assertNotEquals(true, downloads.containsKey("d1"));
        // Releasing the manager ends its work before the test leaves.
        manager.release();
    }
}
