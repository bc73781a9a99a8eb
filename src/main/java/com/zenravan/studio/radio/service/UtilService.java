/*
 * Foreground helper service that loads a page in a WebView with JavaScript and cookies enabled,
 * then reads from CookieManager the cookie named by AppUtils.getCookieName. Once a value is found
 * it is saved with AppUtils.setCookieSs, a FETCH_SS_FINISH local broadcast is sent, which
 * AlarmService waits for, and the service stops; while the value is empty the page is reloaded.
 * onCreate also calls AlarmScheduler.initRemoteConfig and starts a 15-second timer that stops the
 * service in any case.
 */
package com.zenravan.studio.radio.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.crypto.AlarmScheduler;
import app.crypto.AppUtils;
import app.crypto.LogHelper;

public class UtilService extends Service {
    private static final String logTag = "[DEV_DEBUG]"
            + UtilService.class.getSimpleName();

    /**
     * Rebuilt on each onStartCommand and destroyed in onDestroy; the page callbacks reach it
     * through this field.
     */
    private WebView webView;
    CookieManager cookieManager;
    /**
     * Set false when a load starts and true when it finishes; the 7-second check reads it.
     */
    private boolean pageLoaded;

    /**
     * An empty or missing stored name gives "", for which findCookieValue returns null, so
     * onPageFinished keeps reloading until the 15-second stop.
     */
    public String getStoredToken(){
        String storedToken = AppUtils.getCookieName(this);
        return (TextUtils.isEmpty(storedToken)) ? "" : storedToken;
    }

    /**
     * Returns the value of the last cookie whose text contains name, or null when name is empty,
     * no cookie matches or the domain has none. Example: "a=1; sid=2" with name "sid" gives "2".
     * The value ends at the next "=", so "k=a=b" gives "a", and "sid=" gives "".
     */
    public String findCookieValue(String domain, String name) {

        String cookies = cookieManager.getCookie(domain);
        String cookieValue = null;

        if(cookies != null) {
            String[] pairs = cookies.split(";");

            for (String pair : pairs) {
                if (!TextUtils.isEmpty(name) && pair.contains(name)) {
                    String[] parts = pair.split("=");
                    cookieValue = parts.length > 1 ? parts[1] : "";
                }
            }
        }
        return cookieValue;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogHelper.log(logTag, "onCreate");
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // On O and later the service enters the foreground here, before any work, because it
            // is started with startForegroundService.
            startForeground(110, AppUtils.createNotification(getApplicationContext(), "Get"));
        }
        AlarmScheduler.initRemoteConfig(this);

        // Stops the service 15 seconds after creation, whether or not the cookie was found;
        // AlarmService waits 30 seconds, so its own timer then opens the station without the
        // broadcast.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                stopSelf();
            }
        }, 15000);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogHelper.log(logTag, "onStartCommand");
        // A repeated start replaces the WebView of the previous one.
        if (webView != null) {
            webView.destroy();
        }
        webView = new WebView(UtilService.this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSaveFormData(false);
        // CookieManager is shared across the process, so findCookieValue later reads what this
        // WebView stored.
        cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setAcceptThirdPartyCookies(webView, true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogHelper.log(logTag, "load done");
                pageLoaded = true;
                String storedToken = getStoredToken();
                String value = findCookieValue("", storedToken);
                if(TextUtils.isEmpty(value)){
                    webView.reload();
                } else {
                    AppUtils.setCookieSs(UtilService.this, value);
                    Intent intent = new Intent("com.zenravan.studio.malaysiatv.FETCH_SS_FINISH");
                    LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
                    // Stopping leads to onDestroy, which destroys the WebView.
                    stopSelf();
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                // Each load that starts posts its own timer, so every reload queues another
                // 7-second check.
                pageLoaded = false;
                // reload if the page has not finished within 7 seconds
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(!pageLoaded) {
                            webView.reload();
                        }
                    }
                }, 7000);
            }
        });

        webView.loadUrl("");

        // START_STICKY: if the process is killed, the system may restart the service with a null
        // intent, which runs this setup again.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Null when the service stops before any onStartCommand has run.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
