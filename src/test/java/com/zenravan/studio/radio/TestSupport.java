/*
 * Shared helpers for the Robolectric tests. clear, forget and clearProcessState reset process-wide
 * static singletons by reflection, so the next getInstance or application start builds them anew.
 * bg runs Room calls on a separate thread and hands back their result or exception, and await
 * polls a condition while draining the main looper. launchFromLauncher, pendingJob and
 * assertJobDueAt start the launcher activity and inspect JobScheduler, and every wait has a 10 s
 * limit.
 */
package com.zenravan.studio.radio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.job.JobInfo;
import android.arch.lifecycle.ViewModelProvider;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.zenravan.studio.radio.model.AppDatabase;

import org.junit.Assert;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import app.crypto.AdManager;

/** Test support: process-wide singletons, background database calls, waits on the main looper and pending jobs. */
public final class TestSupport {
    private TestSupport() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Nulls each singleton's static instance: a new process starts without them. */
    public static void clear(Class<?>... singletons) {
        for (Class<?> singleton : singletons) {
            // Each class must declare a static field named instance, or the reflective write
            // fails.
            ReflectionHelpers.setStaticField(singleton, "instance", null);
        }
    }

    /**
     * Closes and forgets the process-wide database, as a new process would start without it, and the
     * view-model factory that holds an earlier test's application (and so its database folder).
     */
    public static void forget() {
        AppDatabase db = ReflectionHelpers.getStaticField(AppDatabase.class, "instance");
        if (db != null) {
            // Closing first releases the open database before the reference is dropped.
            db.close();
        }
        clear(AppDatabase.class);
        // The factory's cached sInstance would otherwise hand later view models the earlier
        // application.
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
    }

    /** Forgets Firebase and the ad manager, so the app's own start sets them up again. */
    public static void clearProcessState() {
        clear(FirebaseApp.class, FirebaseRemoteConfig.class, AdManager.class);
    }

    /** Room refuses queries on the main thread (the test thread): runs the call on another, for up to 10 s. */
    public static <T> T bg(Callable<T> call) throws Exception {
        FutureTask<T> task = new FutureTask<>(call);
        new Thread(task).start();
        try {
            // The 10 s limit ends a stuck call with a TimeoutException rather than hanging the
            // run.
            return task.get(10, TimeUnit.SECONDS);
        } catch (ExecutionException e) {
            // The cause is rethrown unwrapped, so an assertion failing inside the call still
            // surfaces as an AssertionError.
            if (e.getCause() instanceof Error) {
                throw (Error) e.getCause();
            }
            throw (Exception) e.getCause();
        }
    }

    public static void bg(Runnable run) throws Exception {
        bg(() -> {
            run.run();
            return null;
        });
    }

    /** Polls for up to 10 s, letting the main looper run its due tasks between polls. */
    public static void await(Callable<Boolean> condition) throws Exception {
        await(Duration.ZERO, condition);
    }

    /** Polls for up to 10 s; between polls the main looper's clock moves on by step and its due tasks run. */
    public static void await(Duration step, Callable<Boolean> condition) throws Exception {
        // The deadline is wall-clock time, separate from the looper clock that idleFor advances.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            if (step.isZero()) {
                shadowOf(Looper.getMainLooper()).idle();
            } else {
                // idleFor moves the looper clock on by step, so tasks posted with a delay of up to
                // step also run.
                shadowOf(Looper.getMainLooper()).idleFor(step);
            }
            // The 10 ms sleep gives background threads time to post their results before the next
            // check.
            Thread.sleep(10);
        }
    }

    /** Opens the app as its launcher icon does: the activity the launch intent names, with that intent. */
    @SuppressWarnings("unchecked")
    public static Activity launchFromLauncher() throws Exception {
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        // The launch intent's component names the activity class, which is loaded by name so
        // Robolectric builds that exact class with that intent.
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Runs what the activity posted to the main looper during setup.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    public static JobInfo pendingJob(int id) {
        return ((JobScheduler) app().getSystemService(Context.JOB_SCHEDULER_SERVICE)).getPendingJob(id);
    }

    /** The job of that id is pending, and its delay brings it to alertTime within a minute. */
    public static void assertJobDueAt(int id, long alertTime) {
        JobInfo job = pendingJob(id);
        Assert.assertNotNull(job);
        // The job's minimum latency, counted from now, must land within a minute of alertTime: an
        // alert 3,600,000 ms ahead with a latency of 3,590,000 ms differs by 10,000 ms and passes.
        Assert.assertTrue(Math.abs(alertTime - System.currentTimeMillis() - job.getMinLatencyMillis()) < 60000);
    }
}
