/*
 * Robolectric tests of Alarm.reschedule. Each test sets an alarm time, a repeat key and a stored
 * alert time, reschedules against a fixed current time, and checks which alert time was chosen.
 * The cases are a weekly alarm moving to the next chosen weekday, a weekly alarm keeping a time
 * later today, a one-time alarm that stays put, and a weekly alarm whose stored alert lies far in
 * the past.
 */
package app.crypto;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class AlarmTest {

    /**
     * clear() zeroes every field first, so seconds and milliseconds are 0 and the results compare
     * exactly; months are 0-based, hence the Calendar.DECEMBER constant.
     */
    private static long at(int year, int month, int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day, hour, minute);
        return calendar.getTimeInMillis();
    }

    @Test
    public void weeklyAlarmGoesOffOnTheNextChosenDay() {
        Alarm alarm = new Alarm();
        // 730 is paired with the alert's 7:30, just as 2215 is paired with 22:15 in the other
        // tests.
        alarm.setAlarmTime(730);
        // Monday and Friday, shifted up one nibble as the repeat key stores them
        alarm.setRepeatType((WeekdayBits.weekdayBits[1] | WeekdayBits.weekdayBits[5]) << 4);
        // Wednesday 2026-12-16 08:00: Monday and today's 07:30 are gone, Friday is next
        alarm.setAlertTime(at(2026, Calendar.DECEMBER, 16, 7, 30));
        alarm.reschedule(RuntimeEnvironment.getApplication(), at(2026, Calendar.DECEMBER, 16, 8, 0));
        // Expected result: two days after now at the same 7:30, which is the Friday.
        assertEquals(at(2026, Calendar.DECEMBER, 18, 7, 30), alarm.getAlertTime());
    }

    @Test
    public void weeklyAlarmKeepsTodayWhenItsTimeIsStillAhead() {
        Alarm alarm = new Alarm();
        alarm.setAlarmTime(2215);
        alarm.setRepeatType(WeekdayBits.weekdayBits[3] << 4);  // Wednesday
        alarm.setAlertTime(at(2026, Calendar.DECEMBER, 16, 22, 15));
        alarm.reschedule(RuntimeEnvironment.getApplication(), at(2026, Calendar.DECEMBER, 16, 8, 0));
        // 22:15 today is still ahead of the current 08:00, so the alert time must stay as stored.
        assertEquals(at(2026, Calendar.DECEMBER, 16, 22, 15), alarm.getAlertTime());
    }

    @Test
    public void oneTimeAlarmStaysOnItsOwnDay() {
        Alarm alarm = new Alarm();
        alarm.setAlarmTime(2215);
        alarm.setRepeatType(0x01);  // no day chosen
        alarm.setAlertTime(at(2026, Calendar.DECEMBER, 16, 22, 15));
        alarm.reschedule(RuntimeEnvironment.getApplication(), at(2026, Calendar.DECEMBER, 16, 8, 0));
        // Nothing moves: the one-time alarm keeps its stored 22:15 on the same day.
        assertEquals(at(2026, Calendar.DECEMBER, 16, 22, 15), alarm.getAlertTime());
    }

    @Test
    public void passedWeeklyAlarmGoesOffOnTheNextChosenDayFromNow() {
        Alarm alarm = new Alarm();
        alarm.setAlarmTime(730);
        alarm.setRepeatType(WeekdayBits.weekdayBits[1] << 4 | 0x05);  // Monday
        // last stored alert a year ago; now is Wednesday 2026-12-16
        alarm.setAlertTime(at(2025, Calendar.DECEMBER, 1, 7, 30));
        alarm.reschedule(RuntimeEnvironment.getApplication(), at(2026, Calendar.DECEMBER, 16, 8, 0));
        // The next day is counted from now rather than from the year-old alert: five days after
        // now at 7:30, which is the coming Monday.
        assertEquals(at(2026, Calendar.DECEMBER, 21, 7, 30), alarm.getAlertTime());
    }
}
