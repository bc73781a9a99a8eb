/*
 * Offers static helpers for two jobs: fetching one Remote Config string and handing it to
 * AppUtils, and turning an Alarm into a persisted JobScheduler job. initRemoteConfig installs
 * settings and defaults, then fetches asynchronously and acts only inside the completion callback.
 * cancelAlarm and scheduleAlarm both use the alarm id as the job id, so cancelling with an alarm's
 * id removes the job that scheduleAlarm registered for it.
 */
package app.crypto;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

import com.zenravan.studio.malaysiatv.R;
import com.zenravan.studio.radio.service.AlarmService;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public class AlarmScheduler {

    private static final String TAG = "[APP_DEBUG]" + AlarmScheduler.class.getSimpleName();

    /**
     * Returns before the fetch finishes; setCookieName runs later, inside the callback, and only
     * if the fetch succeeds.
     */
    public static void initRemoteConfig(final Context context) {
        final FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(false)
                .build();
        firebaseRemoteConfig.setConfigSettings(configSettings);
        // Installed before fetching, so getString returns the bundled default for a key until
        // fetched values are activated.
        firebaseRemoteConfig.setDefaults(R.xml.remote_config_defaults);

        long cacheExpiration = 3600; // 1 hour in seconds.

        // If your app is using developer mode, cacheExpiration is set to 0, so each fetch will
        // retrieve values from the service.
        if (firebaseRemoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled()) {
            cacheExpiration = 0;
        }

        firebaseRemoteConfig.fetch(cacheExpiration).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                if (task.isSuccessful()) {
                    // After config data is successfully fetched, it must be activated before newly fetched
                    // values are returned.
                    firebaseRemoteConfig.activateFetched();
                    // Read and stored only when task.isSuccessful() is true. Otherwise setCookieName is not
                    // called.
                    String s = firebaseRemoteConfig.getString("cookie_name");
                    // context is captured from the outer call and used after initRemoteConfig has
                    // already returned.
                    AppUtils.setCookieName(context, s);
                }
            }
        });
    }

    public static void cancelAlarm(Context context, int id) {
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        jobScheduler.cancel(id);
    }

    /**
     * Replaces any job already held under this alarm's id. A new job is scheduled only if the
     * alert time is still ahead.
     */
    public static void scheduleAlarm(Context context, Alarm alarm) {
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        jobScheduler.cancel(alarm.getId());

        JobInfo.Builder builder = new JobInfo.Builder(alarm.getId(), new ComponentName(context, AlarmService.class));
        builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_NONE);
        builder.setRequiresDeviceIdle(false); // idle mode or not
        builder.setPersisted(true);
        // Both values are epoch milliseconds: an alert at now + 90,000 gives a 90-second minimum
        // latency.
        builder.setMinimumLatency(alarm.getAlertTime() - System.currentTimeMillis());

        LogHelper.log(TAG, "schedule alarm id = " + alarm.getId() + " with delay = " + (alarm.getAlertTime() - System.currentTimeMillis()) + " at " + alarm.getAlarmTime() + "at alert time =" + alarm.getAlertTime() + " with channel id =" + alarm.getForeignKey());

        // A delay of zero or less means the alert time has passed, so nothing is scheduled and the
        // earlier cancel is the only effect.
        if ((alarm.getAlertTime() - System.currentTimeMillis()) > 0) {
            jobScheduler.schedule(builder.build());
        }
    }
}
