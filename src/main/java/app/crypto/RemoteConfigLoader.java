/*
 * Fetches the remote config flag that turns ads on or off, saves it through AppUtils.setShowAdmob
 * and reports it to an optional callback. Defaults come from an XML resource, so getBoolean falls
 * back to the default value when fetched values lack the key. The completion listener is
 * registered with the activity, so it is removed when that activity stops and may never run.
 */
package app.crypto;

import android.app.Activity;

import com.zenravan.studio.malaysiatv.R;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public class RemoteConfigLoader {
    public static void fetchConfig(Activity activity, FetchCallback callback) {
        final FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(false)
                .build();
        config.setConfigSettings(configSettings);
        // set in-app default parameter values
        config.setDefaults(R.xml.remote_config_defaults);

        // Developer mode is switched off just above, so the check below keeps 3600: values fetched
        // within the last hour are reused instead of fetched again.
        long cacheExpiration = 3600; // 1 hour in seconds.
        // If your app is using developer mode, cacheExpiration is set to 0,
        // so each fetch will retrieve values from the service.
        if (config.getInfo().getConfigSettings().isDeveloperModeEnabled()) {
            cacheExpiration = 0;
        }

        config.fetch(cacheExpiration)
                .addOnCompleteListener(activity, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        if (task.isSuccessful()){
                            config.activateFetched();
                            // The key is read only after config.activateFetched() has been called.
                            boolean showAd = config.getBoolean("malaysia_is_show_ad");

                            // save information
                            AppUtils.setShowAdmob(activity.getApplicationContext(), showAd);

                            // The flag has already been saved at this point, so a null callback
                            // only skips the notification.
                            if (callback != null) {
                                callback.onSuccess(showAd);
                            }
                        } else {
                            // On failure nothing is saved, and any value stored by an earlier
                            // success stays in place.
                            if (callback != null) {
                                callback.onFailure();
                            }
                        }
                    }
                });
    }

    public interface FetchCallback {
        void onSuccess(boolean showAd);
        void onFailure();
    }
}
