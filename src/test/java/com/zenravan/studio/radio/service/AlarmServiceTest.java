/*
 * Drives AlarmService the way the job scheduler does and checks how an alarm opens PlayerActivity
 * with its station's stream. A local server answers /live.m3u8 with a minimal playlist; an alarm
 * on that URL opens the player with the URL unchanged and schedules the following Monday. Alarms
 * on plain .mp3 URLs instead start UtilService and wait for the FETCH_SS_FINISH local broadcast,
 * or 30 seconds, before opening the URL with the stored ss cookie appended. Every alarm is stored
 * with an alert time far in the past, so a rescheduled one is easy to tell.
 */
package com.zenravan.studio.radio.service;

import static com.zenravan.studio.radio.TestSupport.await;
import static com.zenravan.studio.radio.TestSupport.bg;
import static com.zenravan.studio.radio.TestSupport.forget;
import static com.zenravan.studio.radio.TestSupport.assertJobDueAt;
import static com.zenravan.studio.radio.TestSupport.pendingJob;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobParameters;
import android.content.ClipData;
import android.content.Intent;
import android.net.Network;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.PersistableBundle;
import android.support.v4.content.LocalBroadcastManager;

import com.sun.net.httpserver.HttpServer;
import com.zenravan.studio.radio.model.AppDatabase;
import com.zenravan.studio.radio.model.station.Station;
import com.zenravan.studio.radio.ui.PlayerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.Calendar;

import app.crypto.Alarm;
import app.crypto.AppUtils;
import app.crypto.WeekdayBits;

@RunWith(RobolectricTestRunner.class)
public class AlarmServiceTest {
    private Application app;
    private AppDatabase db;
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        forget();
        db = AppDatabase.getInstance(app);
        // Port 0 takes any free port; the tests read it back through getAddress().
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/live.m3u8", exchange -> {
            // Length 0 makes the HttpServer send the body chunked, which is why no exact byte
            // count is needed.
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write("#EXTM3U\n".getBytes());
            exchange.close();
        });
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /** Stores a station and a Monday 07:30 alarm on it whose stored alert time is long past. */
    private int storeAlarm(String stationId, String url) throws Exception {
        Alarm alarm = new Alarm();
        alarm.setActive(1);
        // 730 is 07:30, since the time is hour × 100 + minute.
        alarm.setAlarmTime(730);
        alarm.setRepeatType(WeekdayBits.weekdayBits[1] << 4 | 0x05);
        alarm.setAlertTime(1000L);
        alarm.setForeignKey(stationId);
        return bg(() -> {
            // The station's url is the stream the alarm opens, and the station id is the foreign
            // key that links the alarm to it.
            db.getStationDao().insertStation(new Station(stationId, "Radio " + stationId, "", "", url, 0, "w"));
            return (int) db.getAlarmDao().insert(alarm);
        });
    }

    /** Starts the alarm job the way the scheduler does: the job id is the alarm id. */
    private AlarmService startJob(int alarmId) {
        AlarmService service = Robolectric.buildService(AlarmService.class).create().get();
        // callConstructor picks the constructor by the listed parameter types, so this list must
        // match the platform's signature exactly. The int after the job-id slot's name is the job
        // id, set to the alarm id.
        JobParameters params = ReflectionHelpers.callConstructor(JobParameters.class,
                ClassParameter.from(IBinder.class, null), ClassParameter.from(String.class, null),
                ClassParameter.from(int.class, alarmId), ClassParameter.from(PersistableBundle.class, new PersistableBundle()),
                ClassParameter.from(Bundle.class, new Bundle()), ClassParameter.from(ClipData.class, null),
                ClassParameter.from(int.class, 0), ClassParameter.from(boolean.class, false),
                ClassParameter.from(boolean.class, false), ClassParameter.from(boolean.class, false),
                ClassParameter.from(Uri[].class, null), ClassParameter.from(String[].class, null),
                ClassParameter.from(Network.class, null));
        // Returning true means the job keeps running after onStartJob returns and is finished
        // later, which the tests wait for through getIsJobFinished.
        assertTrue(service.onStartJob(params));
        return service;
    }

    private Intent waitForLaunch() throws Exception {
        // Polled, because the launch comes from work done after onStartJob.
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void playlistAlarmOpensTheResolvedStationAndSchedulesItsNextWeek() throws Exception {
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/live.m3u8";
        int id = storeAlarm("hls", url);
        AlarmService service = startJob(id);

        Intent launch = waitForLaunch();
        // For a playlist, the stored URL is passed with no cookie added.
        assertArrayEquals(new String[]{url}, launch.getStringArrayExtra("uri_list"));
        await(() -> bg(() -> db.getAlarmDao().getById(id)).getAlertTime() > System.currentTimeMillis());
        await(() -> shadowOf(service).getIsJobFinished());
        // the next Monday's job, due at the stored alert time
        long alert = bg(() -> db.getAlarmDao().getById(id)).getAlertTime();
        Calendar next = Calendar.getInstance();
        next.setTimeInMillis(alert);
        // Monday, because the stored repeat type carries only weekdayBits[1].
        assertEquals(Calendar.MONDAY, next.get(Calendar.DAY_OF_WEEK));
        await(() -> pendingJob(id) != null);
        assertJobDueAt(id, alert);
    }

    @Test
    public void singleStreamAlarmOpensOnTheCookieReportOrAfterThirtySeconds() throws Exception {
        // The stored cookie text is appended as is, so .../a.mp3 becomes .../a.mp3?ss=1.
        AppUtils.setCookieSs(app, "?ss=1");
        int reported = storeAlarm("a", "http://127.0.0.1:1/a.mp3");
        int silent = storeAlarm("b", "http://127.0.0.1:1/b.mp3");

        startJob(reported);
        await(() -> shadowOf(app).peekNextStartedService() != null);
        assertEquals(UtilService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // Nothing opens before the report arrives.
        assertNull(shadowOf(app).peekNextStartedActivity());
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("com.zenravan.studio.malaysiatv.FETCH_SS_FINISH"));
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(new String[]{"http://127.0.0.1:1/a.mp3?ss=1"}, waitForLaunch().getStringArrayExtra("uri_list"));

        AlarmService service = startJob(silent);
        await(() -> shadowOf(app).peekNextStartedService() != null);
        // At 29 seconds nothing has opened yet; one more second reaches the 30-second limit and
        // the player opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
        assertNull(shadowOf(app).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertArrayEquals(new String[]{"http://127.0.0.1:1/b.mp3?ss=1"}, waitForLaunch().getStringArrayExtra("uri_list"));
        assertTrue(shadowOf(service).getIsJobFinished());
        // a late report opens nothing more: the job's receiver is gone
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("com.zenravan.studio.malaysiatv.FETCH_SS_FINISH"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).peekNextStartedActivity());
        // A job is still pending for the silent alarm after its run.
        assertNotNull(pendingJob(silent));
    }
}
