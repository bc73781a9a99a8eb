/*
 * Bridges activity lifecycle events from the Application to simple listener objects. The
 * constructor creates a registrar only on API 14 or later; below that `registrar` stays null, so
 * `addListener` returns false and `release` does nothing. Each `addListener` call wraps the
 * listener in a platform `ActivityLifecycleCallbacks`, registers it with the Application and
 * records it. `release` later unregisters every recorded wrapper.
 */
package app.crypto;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;

public class ActivityLifecycleTracker {
    private final Application application;
    /**
     * Null below API 14, so every public method tests it before delegating.
     */
    private ActivityCallbackRegistrar registrar;

    public ActivityLifecycleTracker(Context context) {
        // The application context must be an Application instance; any other type makes this cast
        // throw ClassCastException.
        application = (Application) context.getApplicationContext();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            registrar = new ActivityCallbackRegistrar(application);
        }
    }

    public void release() {
        if (registrar != null) {
            registrar.unregisterAll();
        }
    }

    /**
     * Returns false when no registrar exists or the Application is null, otherwise true. Each call
     * builds a new wrapper, so adding the same listener twice registers two wrappers and delivers
     * each event to it twice.
     */
    public boolean addListener(final ActivityCallbacks listener) {
        return registrar != null && registrar.registerCallbacks(listener);
    }

    static class ActivityCallbackRegistrar {
        private final Application application;

        /**
         * Holds every wrapper registered so far so that unregisterAll can remove them. The
         * wrappers are distinct anonymous objects, so none collapse as duplicates.
         */
        private final Set<Application.ActivityLifecycleCallbacks> callbacks = new HashSet<>();

        ActivityCallbackRegistrar(Application application) {
            this.application = application;
        }

        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        private void unregisterAll() {
            for (Application.ActivityLifecycleCallbacks callback : callbacks) {
                application.unregisterActivityLifecycleCallbacks(callback);
            }
        }

        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        private boolean registerCallbacks(final ActivityCallbacks listener) {
            // The field holds the result of the constructor's cast, which is null if the context
            // returned no application context; nothing is registered in that case.
            if (application != null) {
                // Each of the seven platform callbacks forwards its arguments unchanged to the
                // matching method of the listener.
                Application.ActivityLifecycleCallbacks callbacks =
                        new Application.ActivityLifecycleCallbacks() {

                            @Override
                            public void onActivityStopped(Activity activity) {
                                listener.onActivityStopped(activity);
                            }

                            @Override
                            public void onActivityStarted(Activity activity) {
                                listener.onActivityStarted(activity);
                            }

                            @Override
                            public void onActivitySaveInstanceState(
                                    Activity activity, Bundle outState) {
                                listener.onActivitySaveInstanceState(activity, outState);
                            }

                            @Override
                            public void onActivityResumed(Activity activity) {
                                listener.onActivityResumed(activity);
                            }

                            @Override
                            public void onActivityPaused(Activity activity) {
                                listener.onActivityPaused(activity);
                            }

                            @Override
                            public void onActivityDestroyed(Activity activity) {
                                listener.onActivityDestroyed(activity);
                            }

                            @Override
                            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                                listener.onActivityCreated(activity, savedInstanceState);
                            }
                        };

                application.registerActivityLifecycleCallbacks(callbacks);
                // The wrapper is recorded only after registration, so that release can find and
                // unregister it.
                this.callbacks.add(callbacks);
                return true;
            }
            return false;
        }
    }

    /**
     * Every method has an empty default body, so subclasses override only the events they care
     * about.
     */
    public abstract static class ActivityCallbacks {
        public void onActivityStopped(Activity activity) {
        }

        public void onActivityStarted(Activity activity) {
        }

        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        public void onActivityResumed(Activity activity) {
        }

        public void onActivityPaused(Activity activity) {
        }

        public void onActivityDestroyed(Activity activity) {
        }

        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }
    }
}
