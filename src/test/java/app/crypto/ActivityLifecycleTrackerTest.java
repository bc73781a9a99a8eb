/*
 * Robolectric test of ActivityLifecycleTracker. Two recorders are registered, one activity is
 * driven through its whole lifecycle, and each recorder must have seen every callback exactly once
 * and in order. After release, a second activity's lifecycle must leave both recordings unchanged,
 * which shows that release unregisters the listeners.
 */
package app.crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ActivityLifecycleTrackerTest {

    /**
     * Appends one word per callback, so the whole sequence is checked with a single string
     * comparison.
     */
    private static class Recorder extends ActivityLifecycleTracker.ActivityCallbacks {
        final StringBuilder events = new StringBuilder();

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            events.append("created ");
        }

        @Override
        public void onActivityStarted(Activity activity) {
            events.append("started ");
        }

        @Override
        public void onActivityResumed(Activity activity) {
            events.append("resumed ");
        }

        @Override
        public void onActivityPaused(Activity activity) {
            events.append("paused ");
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            events.append("saved ");
        }

        @Override
        public void onActivityStopped(Activity activity) {
            events.append("stopped ");
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            events.append("destroyed ");
        }
    }

    @Test
    public void forwardsEachEventToEveryListenerUntilReleased() {
        ActivityLifecycleTracker tracker = new ActivityLifecycleTracker(RuntimeEnvironment.getApplication());
        Recorder first = new Recorder();
        Recorder second = new Recorder();
        // Each distinct recorder must be accepted, as shown by addListener returning true.
        assertTrue(tracker.addListener(first));
        assertTrue(tracker.addListener(second));

        // setup drives the activity through create, start and resume, which produces the first
        // three words.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        // The explicit saveInstanceState between pause and stop is what puts "saved" at that spot
        // in the expected string.
        controller.pause().saveInstanceState(new Bundle()).stop().destroy();
        String all = "created started resumed paused saved stopped destroyed ";
        assertEquals(all, first.events.toString());
        assertEquals(all, second.events.toString());

        // The second activity skips saveInstanceState, but any event at all reaching a recorder
        // would change its string, so equality proves nothing arrived.
        tracker.release();
        Robolectric.buildActivity(Activity.class).setup().pause().stop().destroy();
        assertEquals(all, first.events.toString());
        assertEquals(all, second.events.toString());
    }
}
