/*
 * Drives SavedStationFragment in a Robolectric activity over the process-wide Room database,
 * seeded with two stations and two active alarms, the weekly one with a pending job. The tests
 * check that each row shows its alarm's time, days and station name. They also check that the
 * row's switch flips the stored active flag and cancels or reschedules the job, that a left swipe
 * deletes the alarm, and that a tap opens AddAlarmActivity on the row's alarm id. Database calls
 * go through bg because Room rejects them on the test thread.
 */
package app.crypto;

import static com.zenravan.studio.radio.TestSupport.await;
import static com.zenravan.studio.radio.TestSupport.bg;
import static com.zenravan.studio.radio.TestSupport.forget;
import static com.zenravan.studio.radio.TestSupport.assertJobDueAt;
import static com.zenravan.studio.radio.TestSupport.pendingJob;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.zenravan.studio.malaysiatv.R;
import com.zenravan.studio.radio.model.AppDatabase;
import com.zenravan.studio.radio.model.station.Station;
import com.zenravan.studio.radio.ui.AddAlarmActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SavedStationFragmentTest {
    private AppDatabase db;
    private int weeklyId;
    private int otherId;

    /**
     * Builds an active alarm tied to a station id and runs its schedule step before returning it.
     */
    private static Alarm alarm(int time, int repeat, String station) {
        Alarm alarm = new Alarm();
        alarm.setActive(1);
        alarm.setAlarmTime(time);
        alarm.setRepeatType(repeat);
        alarm.setForeignKey(station);
        alarm.schedule(RuntimeEnvironment.getApplication());
        return alarm;
    }

    @Before
    public void setUp() throws Exception {
        // The database from an earlier test is closed and dropped, so this test gets a fresh
        // instance.
        forget();
        db = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
        Alarm weekly = alarm(730, WeekdayBits.weekdayBits[1] << 4 | 0x05, "s1");  // Monday
        weekly.setAlertTime(1000L);  // its time has passed
        bg(() -> {
            db.getStationDao().insertStation(new Station("s1", "Radio One", "", "", "http://127.0.0.1:1/one.mp3", 0, "w"));
            db.getStationDao().insertStation(new Station("s2", "Radio Two", "", "", "http://127.0.0.1:1/two.mp3", 0, "w"));
            // The inserts report the new row ids, which the tests use to look alarms up and to
            // find their jobs.
            weeklyId = (int) db.getAlarmDao().insert(weekly);
            otherId = (int) db.getAlarmDao().insert(alarm(2215, WeekdayBits.weekdayBits[5] << 4 | 0x05, "s2"));
            return null;
        });
        // The weekly alarm object was built before its insert, so it gets the id only now, before
        // scheduling keys its job by it.
        weekly.setId(weeklyId);
        AlarmScheduler.scheduleAlarm(RuntimeEnvironment.getApplication(), weekly);
    }

    private RecyclerView showSavedTab(AppCompatActivity activity) throws Exception {
        SavedStationFragment fragment = new SavedStationFragment();
        Bundle args = new Bundle();
        // Ads are turned off through the fragment's arguments.
        args.putBoolean("IS_SHOW_ADMOB", false);
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.getView().findViewById(R.id.recyclerView);
        // The rows arrive asynchronously from the database, so the helper waits until both are
        // bound.
        await(() -> list.getChildCount() == 2);
        return list;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int activeOf(AppDatabase db, int id) throws Exception {
        return bg(() -> db.getAlarmDao().getById(id)).getActive();
    }

    @Test
    public void listsAlarmsWithStationsSwitchesThemOffAndOnAndSwipesOneAway() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = showSavedTab(activity);
        View row = list.getChildAt(0);
        assertEquals("07:30", text(row, R.id.tv_alarm_time));
        assertEquals("Mon", text(row, R.id.tv_alarm_days));
        assertEquals("Radio One", text(row, R.id.tv_alarm_station_name));
        assertEquals("Radio Two", text(list.getChildAt(1), R.id.tv_alarm_station_name));

        row.findViewById(R.id.switch_alarm_active).performClick();
        // Switching off writes 0 to the row and, as the next check shows, leaves no pending job
        // under the alarm's id.
        await(() -> activeOf(db, weeklyId) == 0);
        assertNull(pendingJob(weeklyId));
        // switched on after its time has passed: its next Monday's job
        row.findViewById(R.id.switch_alarm_active).performClick();
        await(() -> activeOf(db, weeklyId) == 1);
        long alert = bg(() -> db.getAlarmDao().getById(weeklyId)).getAlertTime();
        // The stored alert time of 1000 was long past, so a fresh one in the future is written and
        // the job's delay is set to reach it.
        assertTrue(alert > System.currentTimeMillis());
        assertJobDueAt(weeklyId, alert);

        // drag the second row's surface left past its delete panel and let go
        View swipe = list.getChildAt(1).findViewById(R.id.swipeLayout);
        float y = swipe.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // The press starts at x 300, each move goes 10 px left and 10 ms after the last down to x
        // 60, and the finger lifts there: a drag of 240 px.
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, y, 0));
        for (int x = 290; x >= 60; x -= 10) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t += 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 60, y, 0));
        // Letting go past the panel removes the row and deletes the second alarm, leaving only the
        // weekly one stored.
        await(() -> list.getChildCount() == 1);
        assertNull(bg(() -> db.getAlarmDao().getById(otherId)));
        assertEquals(1, bg(() -> db.getAlarmDao().getAllSync()).size());
    }

    @Test
    public void tappingARowOpensTheEditorOnItsAlarm() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = showSavedTab(activity);
        list.getChildAt(1).findViewById(R.id.list_item_container).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddAlarmActivity.class.getName(), started.getComponent().getClassName());
        // The default of -1 would show up if the extra were missing.
        assertEquals(otherId, started.getIntExtra("EXT_ALARM_ID", -1));
    }
}
