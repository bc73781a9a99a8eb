/*
 * Screen that shows a stream page in a WebView under a toolbar with an Up button. The WebView is
 * paused and resumed together with the activity, so the page's media and timers follow the
 * screen's visibility. The WebView is destroyed when the activity is.
 */
package com.zenravan.studio.radio.ui;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.zenravan.studio.malaysiatv.R;

import app.crypto.BaseActivity;

/**
 * Plays the page of the extra WEB_URL in a WebView; the extra IS_SHOW_ADMOB shows a banner under it.
 */
public class WPlayerActivity extends BaseActivity {
    private WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wplayer_activity);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);

        webView = findViewById(R.id.web_view);
        // Web players need scripts and storage; links open inside this view, not in a browser.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("WEB_URL");
        // A missing WEB_URL leaves the view blank instead of loading a null URL.
        if (url != null) {
            webView.loadUrl(url);
        }

        if (getIntent().getBooleanExtra("IS_SHOW_ADMOB", false)) {
            AdView adView = findViewById(R.id.adView);
            adView.setVisibility(View.VISIBLE);
            adView.loadAd(new AdRequest.Builder().build());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up only finishes the screen; unlike PlayerActivity, no result is set.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // The WebView is paused before the superclass call here and resumed after it in onResume,
        // so the page runs only while the activity is in front.
        webView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    public void onDestroy() {
        // Stops the page's playback along with the screen.
        webView.destroy();
        super.onDestroy();
    }
}
