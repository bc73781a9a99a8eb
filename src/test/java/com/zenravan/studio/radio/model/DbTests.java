package com.zenravan.studio.radio.model;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/** Test support: the app's database singleton, background DAO calls and waits on the main looper. */
final class DbTests {
    private DbTests() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Closes and forgets the process-wide database, as a new process would start without it. */
    static void forget() throws Exception {
        Field field = AppDatabase.class.getDeclaredField("instance");
        field.setAccessible(true);
        AppDatabase db = (AppDatabase) field.get(null);
        if (db != null) {
            db.close();
        }
        field.set(null, null);
    }

    /** Room refuses queries on the main thread (the test thread): run them on another. */
    static <T> T bg(Callable<T> call) throws Exception {
        AtomicReference<Object> result = new AtomicReference<>();
        Thread thread = new Thread(() -> {
            try {
                result.set(call.call());
            } catch (Throwable t) {
                result.set(t);
            }
        });
        thread.start();
        thread.join(10000);
        if (result.get() instanceof Throwable) {
            throw new AssertionError(result.get());
        }
        @SuppressWarnings("unchecked") T value = (T) result.get();
        return value;
    }

    static void bgRun(Runnable run) throws Exception {
        bg(() -> {
            run.run();
            return null;
        });
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            Thread.sleep(10);
        }
    }

    /** Observes forever and keeps the latest delivered value. */
    static <T> AtomicReference<T> observe(LiveData<T> live) {
        AtomicReference<T> latest = new AtomicReference<>();
        live.observeForever((Observer<T>) latest::set);
        return latest;
    }
}
