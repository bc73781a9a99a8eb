/*
 * Static entry point for the Application to call at start-up, before any Firebase service is used.
 */
package common;

import android.app.Application;

import com.google.firebase.FirebaseApp;

/**
 * Start-up work of the application: sets up the default FirebaseApp.
 */
public class AppInitializer {

    public static void init(Application app) {
        FirebaseApp.initializeApp(app);
    }
}
