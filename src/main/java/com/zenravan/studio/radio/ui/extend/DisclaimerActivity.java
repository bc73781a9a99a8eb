/*
 * Shows a disclaimer screen before a video opens. It fills three texts with the app name, shows
 * the host of the incoming WEB_URL extra and loads two AdMob banners. The continue button is
 * enabled either when the main banner reports a load or by a 3-second fallback, whichever runs
 * first. Pressing it sends the intent this activity was started with, extras included, on to the
 * player activity and then closes this screen.
 */
package com.zenravan.studio.radio.ui.extend;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.zenravan.studio.malaysiatv.R;
import com.zenravan.studio.radio.ui.WPlayerActivity;

import app.crypto.AdManager;
import app.crypto.AppUtils;
import app.crypto.BaseActivity;

public class DisclaimerActivity extends BaseActivity {
    /**
     * Enabled from two places: the main banner's listener and the delayed fallback posted in
     * onCreate.
     */
    TextView buttonGoToVideo;
    /**
     * Kept from onCreate so the button handler can send the same intent, with its extras, on to
     * the player.
     */
    Intent intent;
    AdView adView;
    AdView adViewSmallBanner;

    /**
     * Attached only to the main banner; the small banner gets no listener, so its load never
     * changes the button.
     */
    AdListener adListener = new AdListener() {
        @Override
        public void onAdLoaded() {
            super.onAdLoaded();

            // The null check guards against a callback arriving while the field is still unset.
            if (buttonGoToVideo != null) {
                buttonGoToVideo.setEnabled(true);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // get intent
        intent = getIntent();

        setContentView(R.layout.disclaimer_activity);

        // toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);

        // description text
        String appName = getString(R.string.app_name);
        // Each disclaimer string resource is used as a format pattern with the app name as its
        // argument.
        String descriptionText1 = String.format(getString(R.string.disclaimer_description1), appName);
        TextView textDescription1 = findViewById(R.id.tv_disclaimer1);
        textDescription1.setText(descriptionText1);

        String descriptionText2 = String.format(getString(R.string.disclaimer_description2), appName);
        TextView textDescription2 = findViewById(R.id.tv_disclaimer2);
        textDescription2.setText(descriptionText2);

        String descriptionText3 = String.format(getString(R.string.disclaimer_description3), appName);
        TextView textDescription3 = findViewById(R.id.tv_disclaimer3);
        textDescription3.setText(descriptionText3);

        // disclaimer button
        buttonGoToVideo = findViewById(R.id.btn_go_to_video);

        // Admob
        adView = findViewById(R.id.adView);
        // The main banner loads a request built by AdManager; its listener then enables the button
        // when the ad arrives.
        AdRequest adRequest = AdManager.createAdRequest();
        adView.loadAd(adRequest);
        adView.setAdListener(adListener);

        // make button is enabled in 3s when Admob banner is not loaded
        Handler handler = new Handler();
        // Fallback so the button does not depend on the ad: 3000 ms after onCreate it is enabled
        // if it is still disabled, so a slow or failed banner load holds the user back for at most
        // about 3 seconds.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (buttonGoToVideo != null && !buttonGoToVideo.isEnabled()) {
                    buttonGoToVideo.setEnabled(true);
                }
            }
        }, 3000);

        // button
        buttonGoToVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retargets the received intent to the player class and keeps its extras, such as
                // WEB_URL. The class name is the player's package name joined with its simple
                // name, and the package argument is a fixed string.
                intent.setClassName("com.zenravan.studio.malaysiatv", WPlayerActivity.class.getPackage().getName() + "." + WPlayerActivity.class.getSimpleName());
                startActivity(intent);
                // Finishing here takes the disclaimer off the back stack, so Back from the player
                // does not return to it.
                DisclaimerActivity.this.finish();
            }
        });

        // link disclaimer
        TextView btnDisclaimer = findViewById(R.id.tv_disclaimer_read_full);
        btnDisclaimer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String disclaimerUrl = "https://legal.example/disclaimer.html";
                AppUtils.openWebPlayer(DisclaimerActivity.this, disclaimerUrl, false);
            }
        });

        // host of the video url
        if (intent != null ) {
            String webUrl = intent.getStringExtra("WEB_URL");
            // isEmpty also rejects "", so the host line is set only for a non-empty URL; otherwise
            // tv_host keeps whatever the layout gives it.
            if (webUrl != null && !TextUtils.isEmpty(webUrl)) {
                TextView textHost = findViewById(R.id.tv_host);
                String url = webUrl.replace("https://", "").replace("http://", "");
                textHost.setText(String.format(getString(R.string.host_at), url));
            }
        }

        // small banner
        adViewSmallBanner = findViewById(R.id.adViewSmallBanner);
        // The small banner gets a fresh request from AdManager rather than reusing the main
        // banner's request.
        adRequest = AdManager.createAdRequest();
        adViewSmallBanner.loadAd(adRequest);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen; the method returns false for every item, including home.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return false;
    }
}
