/*
 * Launches WPlayerActivity with a URL and an ad flag in its intent extras, then checks through
 * Robolectric shadows that the web view loaded that URL, that the adView is visible only when the
 * flag is true, and that both the toolbar's home item and the back key finish the activity.
 */
package com.zenravan.studio.radio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.zenravan.studio.malaysiatv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WPlayerActivityTest {

    /**
     * Builds the intent the way callers do, with the WEB_URL and IS_SHOW_ADMOB extras, and runs
     * create, start and resume through setup() so the views exist before any assert reads them.
     */
    private static WPlayerActivity launch(boolean showAdmob) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WPlayerActivity.class)
                .putExtra("WEB_URL", "https://video.example/m7")
                .putExtra("IS_SHOW_ADMOB", showAdmob);
        return Robolectric.buildActivity(WPlayerActivity.class, intent).setup().get();
    }

    @Test
    public void loadsItsUrlWithTheBannerOnlyWhenAsked() {
        WPlayerActivity activity = launch(true);
        WebView webView = activity.findViewById(R.id.web_view);
        assertEquals("https://video.example/m7", shadowOf(webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());

        assertEquals(View.GONE, launch(false).findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void backAndTheUpArrowReturnToTheCaller() {
        WPlayerActivity up = launch(false);
        shadowOf(up).clickMenuItem(android.R.id.home);
        assertTrue(up.isFinishing());

        WPlayerActivity back = launch(false);
        back.onBackPressed();
        assertTrue(back.isFinishing());
    }
}
