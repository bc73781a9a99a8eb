/*
 * Handles two kinds of job. Job 9999, scheduled by schedulePermanentJob for the next 09:09, asks
 * AppDatabase to sync remote data. Any other job id is read as an alarm id: the alarm is loaded,
 * rescheduled and saved, its station is found through the alarm's foreign key, and the station
 * opens in MainActivity once its link is ready, after ResolveUrlTask for an .m3u8 link or after
 * UtilService's FETCH_SS_FINISH broadcast or a 30-second timeout. The branches of onStationLoaded
 * end through finishAndScheduleNext.
 */
package com.zenravan.studio.radio.service;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;

import com.zenravan.studio.radio.model.AlarmLIstViewModel;
import com.zenravan.studio.radio.model.AppDatabase;
import com.zenravan.studio.radio.model.station.Station;
import com.zenravan.studio.radio.ui.MainActivity;

import java.util.Calendar;
import java.util.List;

import app.crypto.Alarm;
import app.crypto.AlarmRepository;
import app.crypto.AlarmScheduler;
import app.crypto.AppUtils;
import app.crypto.LogHelper;
import app.crypto.StationListFragment;
import app.crypto.StationRepository;

/**
 * Runs the permanence job (id 9999) and, for alarm jobs, opens the alarm's station.
 */
public class AlarmService extends JobService {

    private static final String logTag = "[DEV_DEBUG]"
            + AlarmService.class.getSimpleName();

    /**
     * Set while an alarm job waits for UtilService's broadcast and set to null once that wait is
     * handled, which tells the 30-second timer whether the station still has to be opened.
     */
    private BroadcastReceiver alarmReceiver;

    /**
     * Schedules job 9999 only when none is pending; otherwise it just logs the pending job's id.
     * The job is persisted, needs no network and may run while the device is in use.
     */
    public static void schedulePermanentJob(Context context) {
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        JobInfo jobInfo = jobScheduler.getPendingJob(9999);
        if (jobInfo == null) {
            JobInfo.Builder builder = new JobInfo.Builder(9999, new ComponentName(context, AlarmService.class));
            builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_NONE);
            builder.setRequiresDeviceIdle(false);
            builder.setPersisted(true);

            // next 09:09, today or tomorrow
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, 9);
            calendar.set(Calendar.MINUTE, 9);

            // Example: at 10:00:30 the target 09:09:30 today has passed, so one day is added and
            // the latency is about 23 h 9 min; at 08:00:00 the target is 09:09:00 today, a latency
            // of 1 h 9 min (4,140,000 ms).
            if (calendar.getTimeInMillis() < System.currentTimeMillis()) {
                calendar.add(Calendar.DAY_OF_YEAR, 1);
            }

            builder.setMinimumLatency(calendar.getTimeInMillis() - System.currentTimeMillis());
            LogHelper.log(logTag, "schedule alarm id = 9999 with delay = " + (calendar.getTimeInMillis() - System.currentTimeMillis()));
            jobScheduler.schedule(builder.build());
        } else {
            LogHelper.log(logTag, "jobInfo != null ");
            LogHelper.log(logTag, "jobInfo id = " + jobInfo.getId());
        }
    }

    @Override
    public boolean onStartJob(JobParameters params) {

        // jobFinished with true asks JobScheduler to run the job again under its back-off policy;
        // it is called as soon as syncRemoteData returns.
        if (params.getJobId() == 9999) {
            LogHelper.log(logTag, "onStartJob PERMANENCE_JOB_ID alarmId = 9999");
            AppDatabase appDatabase = AppDatabase.getInstance(getApplication());
            AppDatabase.syncRemoteData(getApplicationContext(), appDatabase, true);
            jobFinished(params, true);
        } else {
            int alarmId = params.getJobId();
            LogHelper.log(logTag, "onStartJob alarmId = " + alarmId);
            AlarmRepository alarmRepository = new AlarmRepository(getApplication());
            alarmRepository.getAlarm(alarmId, new AlarmLIstViewModel.AlarmListCallback() {

                @Override
                public void onAlarmsLoaded(List<Alarm> alarms) {
                    LogHelper.log(logTag, "onSuccess list data");
                }

                @Override
                public void onAlarmLoaded(Alarm alarm) {
                    LogHelper.log(logTag, "got " + alarm.getAlarmTime() + " channel " + alarm.getForeignKey());
                    // The alarm is rescheduled and saved before the station lookup, so its next
                    // time is stored even if the station never opens.
                    alarm.schedule(getApplicationContext());
                    alarmRepository.updateAlarm(alarm);
                    StationRepository stationRepository = new StationRepository(getApplication());
                    stationRepository.findStation(alarm.getForeignKey(), new StationRepository.StationCallback() {
                        @Override
                        public void onStationsLoaded(List<Station> stations) {

                        }

                        @Override
                        public void onStationLoaded(final Station station) {
                            LogHelper.log(logTag, "onSuccess");
                            String[] urls = station.getUrl().split(" ");
                            if (urls.length >= 1 && urls[0].endsWith(".m3u8")) {
                                // ResolveUrlTask receives every space-separated link; its result
                                // replaces station.url before the station opens, and the job ends
                                // only inside this callback.
                                new StationListFragment.ResolveUrlTask(station.getId(), new StationListFragment.UrlResolvedListener() {
                                    @Override
                                    public void onUrlResolved(String stationId, String resolvedUrl) {
                                        station.setUrl(resolvedUrl);
                                        launchStation(station);
                                        finishAndScheduleNext(params, alarm);
                                    }
                                }).execute(station.getUrl().split(" "));
                            } else if (urls.length == 1 && !urls[0].endsWith(".m3u8")) {
                                // Kept in the field so that the broadcast handler and the
                                // 30-second timer can each see whether the other has already run.
                                alarmReceiver = new BroadcastReceiver() {
                                    @Override
                                    public void onReceive(Context context, Intent intent) {
                                        String action = intent.getAction();
                                        if ("com.zenravan.studio.malaysiatv.FETCH_SS_FINISH".equals(action)) {
                                            launchStation(station);
                                            LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(alarmReceiver);
                                            alarmReceiver = null;
                                            finishAndScheduleNext(params, alarm);
                                        }
                                    }
                                };

                                // Registered before UtilService is started, since a local
                                // broadcast sent while no receiver is registered is not delivered
                                // later.
                                LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(alarmReceiver, new IntentFilter("com.zenravan.studio.malaysiatv.FETCH_SS_FINISH"));

                                Intent serviceIntent = new Intent(getApplicationContext(), UtilService.class);
                                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                                    startForegroundService(serviceIntent);
                                } else {
                                    startService(serviceIntent);
                                }

                                // Ends the job after 30 seconds; without the broadcast by then, the
                                // station opens without the cookie.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // A null field means onReceive has already opened the
                                        // station and unregistered the receiver.
                                        if (alarmReceiver != null) {
                                            LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(alarmReceiver);
                                            alarmReceiver = null;
                                            launchStation(station);
                                        }
                                        finishAndScheduleNext(params, alarm);
                                    }
                                }, 30000);
                            } else {
                                LogHelper.log(logTag, " finish job");
                                finishAndScheduleNext(params, alarm);
                            }
                        }
                    });
                }

                @Override
                public void onFail() {
                    LogHelper.log(logTag, "onFail 1");
                    jobFinished(params, false);
                }
            });
        }
        // true keeps the job running until jobFinished is called from the callbacks; for job 9999
        // it has already been called.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // false means a job the system stops is not rescheduled.
        return false;
    }

    static String getLogTag() {
        return logTag;
    }

    /**
     * Ends the alarm's job, then schedules the active alarm's next one. That job has the same id,
     * so scheduling it while this job runs would stop this job.
     */
    private void finishAndScheduleNext(JobParameters params, Alarm alarm) {
        jobFinished(params, false);
        if (alarm.getActive() > 0) {
            AlarmScheduler.scheduleAlarm(getApplicationContext(), alarm);
        }
    }

    private void launchStation(Station station) {
        boolean showAdmob = AppUtils.isShowAdmob(getApplicationContext());
        Intent resultIntent = MainActivity.buildPlayIntent(getApplicationContext(), station, showAdmob);
        // A null intent from buildPlayIntent means nothing opens; callers still end the job
        // afterwards.
        if (resultIntent != null) {
            // Started from a service, so the screen needs a task of its own.
            resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(resultIntent);
        }
    }
}
