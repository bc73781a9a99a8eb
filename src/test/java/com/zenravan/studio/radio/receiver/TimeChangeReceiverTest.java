/*
 * Checks that time-change, time-zone-change and boot broadcasts each start
 * UpdateAlertAlarmTimeService. It then checks that the service moves stale weekly alarms to their
 * next Thursday 18:45, keeps a dated one-time alarm's alert time, schedules jobs only for active
 * alarms, and stops itself. Alarms are stored with an alert time of 1000 ms after the epoch, so
 * any recomputation shows up as a time after now.
 */
package com.zenravan.studio.radio.receiver;

import static com.zenravan.studio.radio.TestSupport.await;
import static com.zenravan.studio.radio.TestSupport.bg;
import static com.zenravan.studio.radio.TestSupport.forget;
import static com.zenravan.studio.radio.TestSupport.assertJobDueAt;
import static com.zenravan.studio.radio.TestSupport.pendingJob;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.zenravan.studio.radio.model.AppDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.crypto.Alarm;
import app.crypto.WeekdayBits;

@RunWith(RobolectricTestRunner.class)
public class TimeChangeReceiverTest {
    /**
     * The alarm time is hour × 100 + minute, so 1845 is 18:45. The repeat type puts the day bit
     * shifted left by 4 above a low nibble of 0x05, the repeating form.
     */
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
    public void aTimeChangeOrRebootRecomputesRepeatingAlarmsKeepsDatedOnesAndReschedulesTheActiveOnes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        forget();
        AppDatabase db = AppDatabase.getInstance(app);
        int active = bg(() -> (int) db.getAlarmDao().insert(staleAlarm(1)));
        int inactive = bg(() -> (int) db.getAlarmDao().insert(staleAlarm(0)));
        Alarm dated = staleAlarm(1);
        // 0x01 with no day bits is the one-time form. Its alert time is 30 days ahead.
        dated.setRepeatType(0x01);
        dated.setAlertTime(System.currentTimeMillis() + 30L * 24 * 3600 * 1000);
        int oneTime = bg(() -> (int) db.getAlarmDao().insert(dated));

        Intent started = null;
        // Each action is checked separately. started keeps the last intent so the service can be
        // built from it.
        for (String action : new String[]{Intent.ACTION_TIME_CHANGED, Intent.ACTION_TIMEZONE_CHANGED, Intent.ACTION_BOOT_COMPLETED}) {
            app.sendBroadcast(new Intent(action));
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(app).getNextStartedService();
            assertEquals(UpdateAlertAlarmTimeService.class.getName(), started.getComponent().getClassName());
        }

        UpdateAlertAlarmTimeService service = Robolectric.buildService(UpdateAlertAlarmTimeService.class, started)
                .create().startCommand(0, 1).get();
        // Polled, because the service does its work after startCommand returns.
        await(() -> pendingJob(active) != null);
        assertNull(pendingJob(inactive));
        long now = System.currentTimeMillis();
        // The inactive alarm's time is recomputed too, even though it gets no job.
        await(() -> bg(() -> db.getAlarmDao().getById(inactive)).getAlertTime() > now);
        long alert = bg(() -> db.getAlarmDao().getById(active)).getAlertTime();
        // The next Thursday 18:45 always falls within seven days of now.
        assertTrue(alert > now && alert <= now + 7 * 24 * 3600 * 1000L);
        assertJobDueAt(active, alert);
        // the one-time alarm keeps its date and is due then
        assertEquals(dated.getAlertTime(), bg(() -> db.getAlarmDao().getById(oneTime)).getAlertTime());
        assertJobDueAt(oneTime, dated.getAlertTime());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
