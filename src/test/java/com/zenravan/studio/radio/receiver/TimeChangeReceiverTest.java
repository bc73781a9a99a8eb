package com.zenravan.studio.radio.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.zenravan.studio.radio.model.AppDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import app.crypto.Alarm;
import app.crypto.WeekdayBits;

@RunWith(RobolectricTestRunner.class)
public class TimeChangeReceiverTest {

    static <T> T off(Callable<T> work) throws Exception {
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static Alarm staleAlarm(int active) {
        Alarm alarm = new Alarm();
        alarm.setActive(active);
        alarm.setAlarmTime(1845);
        alarm.setRepeatType(WeekdayBits.weekdayBits[4] << 4 | 0x05);  // Thursday
        alarm.setAlertTime(1000L);
        alarm.setForeignKey("s1");
        return alarm;
    }

    @Test
    public void timeChangeRecomputesEveryAlarmAndReschedulesTheActiveOnes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ReflectionHelpers.setStaticField(AppDatabase.class, "instance", null);
        AppDatabase db = AppDatabase.getInstance(app);
        int active = off(() -> (int) db.getAlarmDao().insert(staleAlarm(1)));
        int inactive = off(() -> (int) db.getAlarmDao().insert(staleAlarm(0)));

        app.sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(UpdateAlertAlarmTimeService.class.getName(), started.getComponent().getClassName());

        UpdateAlertAlarmTimeService service = Robolectric.buildService(UpdateAlertAlarmTimeService.class, started)
                .create().startCommand(0, 1).get();
        JobScheduler scheduler = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        waitFor(() -> scheduler.getPendingJob(active) != null);
        assertNull(scheduler.getPendingJob(inactive));
        long now = System.currentTimeMillis();
        waitFor(() -> off(() -> db.getAlarmDao().getById(inactive)).getAlertTime() > now);
        long alert = off(() -> db.getAlarmDao().getById(active)).getAlertTime();
        assertTrue(alert > now && alert <= now + 7 * 24 * 3600 * 1000L);
        assertTrue(Math.abs(alert - now - scheduler.getPendingJob(active).getMinLatencyMillis()) < 60000);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
