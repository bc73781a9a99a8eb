package app.crypto;

import android.app.Activity;

import com.zenravan.studio.malaysiatv.R;

import app.crypto.fjn;
import app.crypto.fjs;
import app.crypto.fon;
import app.crypto.fot;

public class RemoteConfigLoader {
    /**
     * Applies the defaults, starts the fetch and reports the outcome through callback, which may
     * be null.
     */
    public static void fetchConfig(Activity activity, FetchCallback callback) {
        final fon config = fon.a();
        fot configSettings = new fot.a()
                .a(false)
                .a();
        config.a(configSettings);
        // set in-app default parameter values
        config.a(R.xml.remote_config_defaults);

        long cacheExpiration = 3600; // 1 hour in seconds.
        // If your app is using developer mode, cacheExpiration is set to 0,
        // so each fetch will retrieve values from the service.
        if (config.c().a().a()) {
            cacheExpiration = 0;
        }

        config.a(cacheExpiration)
                .a(activity, new fjn<Void>() {
                    @Override
                    public void a(fjs<Void> task) {
                        // Only the success branch stores the flag; on failure the previously saved
                        // value is left as it is.
                        if (task.b()){
                            config.b();
                            // The key is read only after config.b() has been called.
                            boolean showAd = config.b("malaysia_is_show_ad");

                            // save information
                            AppUtils.setShowAdmob(activity.getApplicationContext(), showAd);

                            // The value is saved before the callback runs, so callbacks see it
                            // already stored.
                            if (callback != null) {
                                callback.onSuccess(showAd);
                            }
                        } else {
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
