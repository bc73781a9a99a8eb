package app.crypto;

import android.content.Context;

import java.util.Calendar;

/**
 * alarmTime packs the clock time as hour*100+minute; alertTime holds the trigger in epoch
 * milliseconds.
 */
public class Alarm {
    private int id;

    private int active;

    private long createTime;

    private long alertTime;

    private int alarmTime;

    private int repeatType;

    private String foreignKey;

    public Alarm() {

    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getActive() {
        return active;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getAlertTime() {
        return alertTime;
    }

    public void setAlertTime(long alertTime) {
        this.alertTime = alertTime;
    }

    public int getAlarmTime() {
        return alarmTime;
    }

    public void setAlarmTime(int alarmTime) {
        this.alarmTime = alarmTime;
    }

    public int getRepeatType() {
        return repeatType;
    }

    public void setRepeatType(int repeatType) {
        this.repeatType = repeatType;
    }

    public String getForeignKey() {
        return foreignKey;
    }

    public void setForeignKey(String foreignKey) {
        this.foreignKey = foreignKey;
    }

    public void schedule(Context context) {
        resetAlertTime();

        // The alarm time we just set has to be in the future. Detect and correct the case where we missed the alarm
        // time earlier today but there are upcoming things to wake up for
        long now = System.currentTimeMillis();
        reschedule(context, now);
    }

    public void reschedule(Context context, long now) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(now);

        // Find the next time this alarm should go off
        Calendar alert = Calendar.getInstance();
        alert.setTimeInMillis(alertTime);
        // Going back one day first matters because firstActiveDay only checks the 1 to 7 days
        // after the given day; without it the alert's own day could never be chosen.
        alert.add(Calendar.DAY_OF_YEAR, -1);

        alertTime = computeAlertTime(alert);

        // If the result is already past, search again from that result, and finally from now.
        if (alertTime < now) {
            calendar.setTimeInMillis(alertTime);
            alertTime = computeAlertTime(calendar);

            if (alertTime < now) {
                calendar.setTimeInMillis(now);
                alertTime = computeAlertTime(calendar);
            }
        }
    }

    /**
     * Mutates the given calendar. For example, alarmTime 730 gives 07:30:00.000 on the chosen day.
     * A gap of 0 from firstActiveDay keeps the same date.
     */
    private long computeAlertTime(Calendar calendar) {
        calendar.add(Calendar.DAY_OF_YEAR, isDaily() ? 1 : firstActiveDay(calendar, repeatType));
        calendar.set(Calendar.HOUR_OF_DAY, alarmTime / 100);
        calendar.set(Calendar.MINUTE, alarmTime % 100);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public boolean isDaily() {
        return (repeatType >> 4) == 0x1111111;
    }

    /**
     * Returns the gap in days (1 to 7) to the next day whose bit is set, or 0 if none is set.
     * nextDay 1 (Sunday) tests mask 0x1000000 and nextDay 7 (Saturday) tests 0x1, matching
     * WeekdayBits.
     */
    public static int firstActiveDay(Calendar calendar, long repeatKey) {
        /** check in the next 7 days, get gap between current day with the first active day from now */
        int day = calendar.get(Calendar.DAY_OF_WEEK); // Sunday is 1, Monday is 2, ...
        for (int i = 1; i <= 7; i++) {
            int nextDay = day + i;
            if (nextDay > 7) {
                nextDay -= 7; // (Sunday is 1, Monday is 2)
            }

            // each day owns 4 bits of the key, which is shifted down by 4 before the test
            if ((repeatKey >> 4 & 0x10000000 >> nextDay * 4) > 0L) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Alarms with different ids always count as not differing; createTime and alarmTime are never
     * compared.
     */
    public boolean differsFrom(Alarm other) {
        if (id == other.getId()) {
            if (active != other.getActive() || alertTime != other.getAlertTime() || repeatType != other.getRepeatType()
                    || !foreignKey.equals(other.getForeignKey())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Uses today's date in the default time zone, so the result may already be in the past.
     */
    public void resetAlertTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, alarmTime / 100);
        calendar.set(Calendar.MINUTE, alarmTime % 100);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        alertTime = calendar.getTimeInMillis();
    }
}
