/*
 * Drives AddAlarmActivity through its views and checks the alarm it saves: the station from the
 * spinner, the alarm time as hour × 100 + minute, the repeat-type bits from the day buttons, the
 * next alert time and the scheduled job. setUp stores two stations, and launch waits until the
 * spinner shows both, since the list arrives after setup(). Editing tests pass EXT_ALARM_ID and
 * wait for the fields to fill from the stored row before changing anything. Saves are checked by
 * polling the alarm table until the expected number of rows or value appears.
 */
package com.zenravan.studio.radio.ui;

import static com.zenravan.studio.radio.TestSupport.await;
import static com.zenravan.studio.radio.TestSupport.bg;
import static com.zenravan.studio.radio.TestSupport.forget;
import static com.zenravan.studio.radio.TestSupport.assertJobDueAt;
import static com.zenravan.studio.radio.TestSupport.pendingJob;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.zenravan.studio.malaysiatv.R;
import com.zenravan.studio.radio.model.AppDatabase;
import com.zenravan.studio.radio.model.station.Station;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;

import app.crypto.Alarm;
import app.crypto.WeekdayBits;

@RunWith(RobolectricTestRunner.class)
public class AddAlarmActivityTest {
    private AppDatabase db;

    @Before
    public void setUp() throws Exception {
        forget();
        db = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
        bg(() -> {
            // s1 is inserted first and s2 second, so spinner position 1 is s2, as the tests
            // assert.
            db.getStationDao().insertStation(new Station("s1", "Radio One", "", "", "http://127.0.0.1:1/one.mp3", 0, "http://127.0.0.1:1/one"));
            db.getStationDao().insertStation(new Station("s2", "Radio Two", "", "", "http://127.0.0.1:1/two.mp3", 0, "http://127.0.0.1:1/two"));
            return null;
        });
    }

    private AddAlarmActivity launch(Intent intent) throws Exception {
        ActivityController<AddAlarmActivity> controller = Robolectric.buildActivity(AddAlarmActivity.class, intent).setup();
        AddAlarmActivity activity = controller.get();
        Spinner spinner = activity.findViewById(R.id.spinner_channel);
        await(() -> spinner.getCount() == 2);
        return activity;
    }

    private List<Alarm> savedAlarms(int count) throws Exception {
        // Polls until exactly count rows exist, then reads them again to return them.
        await(() -> bg(() -> db.getAlarmDao().getAllSync()).size() == count);
        return bg(() -> db.getAlarmDao().getAllSync());
    }

    /** Opens the spinner's drop-down and taps one of its rows with a real touch. */
    private static void tapSpinnerRow(Spinner spinner, int position) throws Exception {
        spinner.performClick();
        // Idling lays out the drop-down so its rows exist as children.
        shadowOf(Looper.getMainLooper()).idle();
        // Reads Spinner's private mPopup to reach the drop-down's ListView; the cast fails if the
        // spinner shows a dialog instead of a ListPopupWindow.
        Field popup = Spinner.class.getDeclaredField("mPopup");
        popup.setAccessible(true);
        ListView list = ((ListPopupWindow) popup.get(spinner)).getListView();
        // getChildAt counts visible children, so this matches the adapter position only while the
        // list isn't scrolled.
        View row = list.getChildAt(position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // A DOWN then an UP 50 ms later at the row's centre is a tap. The 500 ms idle lets the
        // click the list posts, and the popup closing, run.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void savesANewWeeklyAlarmWithItsNextAlertAndSchedulesItsJob() throws Exception {
        AddAlarmActivity activity = launch(new Intent());
        tapSpinnerRow((Spinner) activity.findViewById(R.id.spinner_channel), 1);
        ((EditText) activity.findViewById(R.id.tv_hour)).setText("07");
        ((EditText) activity.findViewById(R.id.tv_min)).setText("30");
        activity.findViewById(R.id.tv_2).performClick();  // Monday
        activity.findViewById(R.id.tv_6).performClick();  // Friday
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btn_save).performClick();
        assertTrue(activity.isFinishing());

        Alarm alarm = savedAlarms(1).get(0);
        assertEquals("s2", alarm.getForeignKey());
        assertEquals(730, alarm.getAlarmTime());
        // Monday is weekdayBits[1] and Friday is weekdayBits[5]; both are shifted left by 4 above
        // the repeating nibble 0x05.
        assertEquals((WeekdayBits.weekdayBits[1] | WeekdayBits.weekdayBits[5]) << 4 | 0x05, alarm.getRepeatType());
        Calendar alert = Calendar.getInstance();
        alert.setTimeInMillis(alarm.getAlertTime());
        assertTrue(alarm.getAlertTime() > System.currentTimeMillis());
        // Which of the two comes next depends on today's day and time.
        assertTrue(alert.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY || alert.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY);
        assertEquals(7, alert.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, alert.get(Calendar.MINUTE));

        await(() -> pendingJob(alarm.getId()) != null);
        assertJobDueAt(alarm.getId(), alarm.getAlertTime());
    }

    @Test
    public void pickingADateClearsTheChosenDaysForAOneTimeAlarm() throws Exception {
        AddAlarmActivity activity = launch(new Intent());
        // A day is checked first so the test can show that picking a date clears it.
        activity.findViewById(R.id.tv_3).performClick();
        ((View) activity.findViewById(R.id.tv_time).getParent()).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.updateDate(2030, Calendar.MARCH, 8);
        dialog.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // 8 March 2030 is a Friday, and the label shows the weekday, month and day.
        assertEquals("Fri, Mar 8", ((TextView) activity.findViewById(R.id.tv_time)).getText().toString());
        assertEquals(0x01, activity.getCheckDay());

        activity.findViewById(R.id.btn_save).performClick();
        Alarm saved = savedAlarms(1).get(0);
        assertEquals(0x01, saved.getRepeatType());
        Calendar alert = Calendar.getInstance();
        alert.setTimeInMillis(saved.getAlertTime());
        assertEquals(2030, alert.get(Calendar.YEAR));
        assertEquals(Calendar.MARCH, alert.get(Calendar.MONTH));
        assertEquals(8, alert.get(Calendar.DAY_OF_MONTH));
        // The alert's hour and minute come from the alarm time split by /100 and %100, so 930
        // gives 9 and 30.
        assertEquals(saved.getAlarmTime() / 100, alert.get(Calendar.HOUR_OF_DAY));
        assertEquals(saved.getAlarmTime() % 100, alert.get(Calendar.MINUTE));
        await(() -> pendingJob(saved.getId()) != null);
    }

    @Test
    public void editingFillsTheStoredAlarmAndSavesItBackRescheduled() throws Exception {
        Alarm stored = new Alarm();
        stored.setActive(1);
        stored.setAlarmTime(705);
        stored.setRepeatType(WeekdayBits.weekdayBits[0] << 4 | 0x05);  // Sunday
        stored.setForeignKey("s2");
        stored.schedule(RuntimeEnvironment.getApplication());
        // The cast to long unboxes the returned Long before it is narrowed to the int id.
        int id = (int) (long) bg(() -> db.getAlarmDao().insert(stored));

        AddAlarmActivity activity = launch(new Intent().putExtra("EXT_ALARM_ID", id));
        EditText hour = activity.findViewById(R.id.tv_hour);
        await(() -> "07".equals(hour.getText().toString()));
        assertEquals("05", ((EditText) activity.findViewById(R.id.tv_min)).getText().toString());
        assertEquals(stored.getRepeatType(), activity.getCheckDay());
        // Position 1 is s2, the stored foreign key.
        assertEquals(1, ((Spinner) activity.findViewById(R.id.spinner_channel)).getSelectedItemPosition());

        hour.setText("21");
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btn_save).performClick();
        // Polled until the update to 21:05 lands.
        await(() -> bg(() -> db.getAlarmDao().getById(id)).getAlarmTime() == 2105);
        Alarm saved = savedAlarms(1).get(0);
        assertEquals("s2", saved.getForeignKey());
        assertEquals(stored.getRepeatType(), saved.getRepeatType());
        Calendar alert = Calendar.getInstance();
        alert.setTimeInMillis(saved.getAlertTime());
        // Still Sunday, since only the hour changed and the stored repeat type is kept.
        assertEquals(Calendar.SUNDAY, alert.get(Calendar.DAY_OF_WEEK));
        assertEquals(21, alert.get(Calendar.HOUR_OF_DAY));
        await(() -> pendingJob(id) != null);
    }

    @Test
    public void editingADatedOneTimeAlarmKeepsItsDate() throws Exception {
        Calendar date = Calendar.getInstance();
        date.set(2030, Calendar.MARCH, 8, 9, 30, 0);
        // Calendar.set leaves the current milliseconds in place, so they are zeroed to make the
        // expected time exact.
        date.set(Calendar.MILLISECOND, 0);
        Alarm stored = new Alarm();
        stored.setActive(1);
        stored.setAlarmTime(930);
        stored.setRepeatType(0x01);
        stored.setAlertTime(date.getTimeInMillis());
        stored.setForeignKey("s1");
        int id = (int) (long) bg(() -> db.getAlarmDao().insert(stored));

        AddAlarmActivity activity = launch(new Intent().putExtra("EXT_ALARM_ID", id));
        EditText minute = activity.findViewById(R.id.tv_min);
        await(() -> "30".equals(minute.getText().toString()));
        assertEquals("Fri, Mar 8", ((TextView) activity.findViewById(R.id.tv_time)).getText().toString());
        minute.setText("45");
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btn_save).performClick();
        await(() -> bg(() -> db.getAlarmDao().getById(id)).getAlarmTime() == 945);

        // Same date with minute 45, because editing a dated one-time alarm keeps its date and
        // changes only the time.
        date.set(Calendar.MINUTE, 45);
        assertEquals(date.getTimeInMillis(), bg(() -> db.getAlarmDao().getById(id)).getAlertTime());
        await(() -> pendingJob(id) != null);
        assertJobDueAt(id, date.getTimeInMillis());
    }

    @Test
    public void checkedDaysFillTheHighNibblesAndTheLowNibbleTellsRepeatFromOnce() throws Exception {
        AddAlarmActivity activity = launch(new Intent());
        // A new alarm starts as 0x01, the one-time form with no days checked.
        assertEquals(0x01, activity.getCheckDay());
        activity.findViewById(R.id.tv_1).performClick();  // Sunday
        activity.findViewById(R.id.tv_7).performClick();  // Saturday
        // Unchecking Sunday below leaves 0x15, so Sunday contributes 0x10000000 and Saturday 0x10,
        // above the repeating nibble 0x05.
        assertEquals(0x10000015, activity.getCheckDay());
        activity.findViewById(R.id.tv_1).performClick();  // Sunday off again
        assertEquals(0x15, activity.getCheckDay());
    }

    @Test
    public void timeFieldsRejectValuesAboveTheirMaximumAndAnEmptiedFieldSavesAsZero() throws Exception {
        AddAlarmActivity activity = launch(new Intent());
        EditText hour = activity.findViewById(R.id.tv_hour);
        EditText minute = activity.findViewById(R.id.tv_min);
        // The hour is capped at 23: appending "4" to "2" would make 24 and is rejected, while "3"
        // makes 23 and is kept.
        hour.setText("2");
        hour.append("4");
        assertEquals("2", hour.getText().toString());
        hour.append("3");
        assertEquals("23", hour.getText().toString());
        minute.setText("05");
        minute.append("9");  // 059 is 59, then the leading zero goes
        assertEquals("59", minute.getText().toString());
        minute.setText("6");
        minute.append("0");
        // "60" exceeds 59 and is rejected, and a non-digit like "x" is rejected too.
        assertEquals("6", minute.getText().toString());
        minute.append("x");
        assertEquals("6", minute.getText().toString());
        hour.setText("07");
        hour.getText().replace(0, 2, "1");  // typed over the selected text
        assertEquals("1", hour.getText().toString());
        // The whole paste is rejected because the result would exceed 23.
        hour.append("99999999999");  // a long paste
        assertEquals("1", hour.getText().toString());

        minute.setText("30");
        // Hour "1" and an empty minute give 1 × 100 + 0 = 100.
        minute.getText().clear();  // all selected and deleted
        activity.findViewById(R.id.btn_save).performClick();
        assertEquals(100, savedAlarms(1).get(0).getAlarmTime());
    }
}
