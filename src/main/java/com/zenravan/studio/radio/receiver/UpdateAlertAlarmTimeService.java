/*
 * Started service that reloads all stored alarms, reschedules those whose repeat bits are set,
 * saves each one back and hands the active ones to AlarmScheduler, then stops itself. On Android O
 * and later it runs in the foreground with a notification built by AppUtils. The work runs in the
 * loadAlarms callback, so onStartCommand returns at once, and every callback ends in stopSelf.
 */
package com.zenravan.studio.radio.receiver;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.zenravan.studio.radio.model.AlarmLIstViewModel;

import java.util.List;

import app.crypto.Alarm;
import app.crypto.AlarmRepository;
import app.crypto.AlarmScheduler;
import app.crypto.AppUtils;
import app.crypto.LogHelper;

public class UpdateAlertAlarmTimeService extends Service {
    private static final String logTag = "[DEV_DEBUG]"
            + UpdateAlertAlarmTimeService.class.getSimpleName();

    /**
     * Fixed id of the foreground notification; channelId is the channel passed to
     * AppUtils.createNotification.
     */
    private int notificationId = 100;

    private String channelId = "Update_alarm_channel";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            startForeground(notificationId, AppUtils.createNotification(getApplicationContext(), channelId));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the foreground notification once the service ends.
        stopForeground(true);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AlarmRepository alarmRepository = new AlarmRepository(getApplication());
        // Only onAlarmsLoaded does any work; onFail and onAlarmLoaded just log and stop the
        // service.
        alarmRepository.loadAlarms(new AlarmLIstViewModel.AlarmListCallback() {
            @Override
            public void onAlarmsLoaded(List<Alarm> alarms) {
                LogHelper.log(getLogTag(), "onSuccess list data");
                // A null list is handled like an empty one: nothing is saved or scheduled.
                if (alarms != null) {
                    for (Alarm alarm : alarms) {
                        LogHelper.log(getLogTag(), "get alarm =" + alarm.getAlarmTime() + " alert " + alarm.getAlertTime());
                        // schedule recomputes the alert time of an alarm with repeat days; a
                        // one-time alarm keeps its stored date. The values are then saved. Only
                        // active alarms (getActive() > 0) are handed to AlarmScheduler.
                        if ((alarm.getRepeatType() >> 4) != 0) {
                            alarm.schedule(getApplicationContext());
                        }
                        LogHelper.log(getLogTag(), "new value alarm =" + alarm.getAlarmTime() + " alert " + alarm.getAlertTime());
                        // Saved even when unchanged, and before it is handed to the scheduler.
                        alarmRepository.updateAlarm(alarm);
                        if (alarm.getActive() > 0) {
                            AlarmScheduler.scheduleAlarm(getApplicationContext(), alarm);

                        }
                    }
                }
                stopSelf();
            }

            @Override
            public void onFail() {
                LogHelper.log(getLogTag(), "onFail");
                stopSelf();
            }

            @Override
            public void onAlarmLoaded(Alarm alarm) {
                LogHelper.log(getLogTag(), "onSuccess");
                stopSelf();
            }
        });
        // START_NOT_STICKY: if the process is killed, the system does not restart the service
        // until something starts it again.
        return START_NOT_STICKY;
    }

    static String getLogTag(){
        return logTag;
    }

}
