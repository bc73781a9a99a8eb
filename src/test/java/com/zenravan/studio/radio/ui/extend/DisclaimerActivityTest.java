/*
 * Covers the screen shown between a list tap and the web player. It shows the host taken from the
 * WEB_URL extra and keeps its go-to-video button disabled until three seconds pass on the main
 * looper or its adListener reports a loaded ad. The button then forwards the same extras to
 * WPlayerActivity and finishes, while a second link opens a fixed disclaimer page in the player
 * and stays open.
 */
package com.zenravan.studio.radio.ui.extend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.zenravan.studio.malaysiatv.R;
import com.zenravan.studio.radio.ui.WPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DisclaimerActivityTest {

    private static DisclaimerActivity launch() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DisclaimerActivity.class)
                .putExtra("WEB_URL", "https://video.example/m7")
                .putExtra("IS_SHOW_ADMOB", true);
        return Robolectric.buildActivity(DisclaimerActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheHostAndEnablesTheButtonAfterThreeSecondsOrWhenTheBannerLoads() {
        DisclaimerActivity activity = launch();
        assertEquals("This video is hosted at video.example/m7",
                ((TextView) activity.findViewById(R.id.tv_host)).getText().toString());
        // the banner stand-in reports no fill after a second: the button stays off till 3 s
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertFalse(activity.findViewById(R.id.btn_go_to_video).isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(activity.findViewById(R.id.btn_go_to_video).isEnabled());

        DisclaimerActivity loaded = launch();
        // The listener is called directly with no looper time passed, so a loaded banner must
        // enable the button at once.
        loaded.adListener.onAdLoaded();
        assertTrue(loaded.findViewById(R.id.btn_go_to_video).isEnabled());
    }

    @Test
    public void buttonOpensThePlayerWithTheSameExtrasAndCloses() {
        DisclaimerActivity activity = launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        activity.findViewById(R.id.btn_go_to_video).performClick();

        // getNextStartedActivity takes the intent the activity started. The test never destroys
        // the activity, so finish() shows up only through isFinishing.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WPlayerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://video.example/m7", started.getStringExtra("WEB_URL"));
        assertTrue(started.getBooleanExtra("IS_SHOW_ADMOB", false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fullDisclaimerLinkOpensTheWebPlayer() {
        DisclaimerActivity activity = launch();
        activity.findViewById(R.id.tv_disclaimer_read_full).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WPlayerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://legal.example/disclaimer.html", started.getStringExtra("WEB_URL"));
        // Unlike the video button, this link leaves the disclaimer running beneath the player.
        assertFalse(activity.isFinishing());
    }
}
