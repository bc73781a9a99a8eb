/*
 * Checks that UtilService loads a page in its WebView, reads the cookie named through
 * AppUtils.setCookieName, stores the value with AppUtils and reports success with a
 * FETCH_SS_FINISH local broadcast before stopping itself. Without the cookie, the service reloads
 * once and stops after 15 seconds with no report. setUp registers a receiver that collects every
 * report into a list, so tests count reports by its size. Page loads are driven by hand through
 * the WebView client's callbacks.
 */
package com.zenravan.studio.radio.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.webkit.CookieManager;
import android.webkit.RoboCookieManager;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCookieManager;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.crypto.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class UtilServiceTest {
    private Application app;
    private final List<Intent> reports = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The service looks for a cookie with this name; "ss" matches the "ss=abc" entry served
        // below.
        AppUtils.setCookieName(app, "ss");
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                reports.add(intent);
            }
        }, new IntentFilter("com.zenravan.studio.malaysiatv.FETCH_SS_FINISH"));
    }

    /**
     * The shadow WebView loads nothing, so the page's start and finish are fired by hand on the
     * client with the last loaded URL. The looper is then idled so any work those callbacks posted
     * runs before the test checks anything.
     */
    private UtilService startAndLoadPage() {
        UtilService service = Robolectric.buildService(UtilService.class).create().startCommand(0, 1).get();
        WebView webView = ReflectionHelpers.getField(service, "webView");
        String page = shadowOf(webView).getLastLoadedUrl();
        shadowOf(webView).getWebViewClient().onPageStarted(webView, page, null);
        shadowOf(webView).getWebViewClient().onPageFinished(webView, page);
        shadowOf(Looper.getMainLooper()).idle();
        return service;
    }

    @Test
    public void storesTheCookieThePageSetAndReportsIt() {
        // The page address the service loads and reads cookies for is hidden in this build (""),
        // and a cookie jar holds nothing for "", so this jar answers for it as the page would.
        ReflectionHelpers.setStaticField(ShadowCookieManager.class, "cookieManager", new RoboCookieManager() {
            @Override
            public String getCookie(String url) {
                return url.isEmpty() ? "lang=en; ss=abc" : super.getCookie(url);
            }
        });
        UtilService service = startAndLoadPage();
        // "abc" is taken from "lang=en; ss=abc": only the value of the cookie named ss is stored,
        // and one report is sent.
        assertEquals("abc", AppUtils.getCookieSs(app));
        assertEquals(1, reports.size());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void withoutTheCookieItReloadsAndStopsAfterFifteenSeconds() {
        UtilService service = startAndLoadPage();
        WebView webView = ReflectionHelpers.getField(service, "webView");
        // A finished page without the cookie triggers exactly one reload.
        assertEquals(1, shadowOf(webView).getReloadInvocations());
        // At 14 seconds the service is still running; one more second reaches the 15-second limit
        // and it stops itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(14));
        assertFalse(shadowOf(service).isStoppedBySelf());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertTrue(reports.isEmpty());
        // A second start after stopping destroys the WebView it had. The field is read again
        // afterwards, so the onDestroy check covers whatever WebView the field holds at that
        // point.
        service.onStartCommand(null, 0, 2);
        assertTrue(shadowOf(webView).wasDestroyCalled());
        service.onDestroy();
        assertTrue(shadowOf((WebView) ReflectionHelpers.getField(service, "webView")).wasDestroyCalled());
    }

    @Test
    public void findCookieValueTakesTheValueOfTheNamedCookie() {
        UtilService service = Robolectric.buildService(UtilService.class).create().startCommand(0, 1).get();
        CookieManager.getInstance().setCookie("http://radio.test/", "a=1");
        CookieManager.getInstance().setCookie("http://radio.test/", "sid=2");
        CookieManager.getInstance().setCookie("http://radio.test/", "empty=");
        // "empty=" gives an empty string rather than null. A name that isn't set, or a different
        // host, gives null.
        assertEquals("2", service.findCookieValue("http://radio.test/", "sid"));
        assertEquals("", service.findCookieValue("http://radio.test/", "empty"));
        assertNull(service.findCookieValue("http://radio.test/", "token"));
        assertNull(service.findCookieValue("http://other.test/", "sid"));
    }
}
