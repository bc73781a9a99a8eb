/*
 * Screen that plays a station's stream with ExoPlayer. onCreate sets up the toolbar, shows the
 * station name and, when asked, an ad banner. onStart builds the player from the intent's URI
 * list, and onStop releases it. Playback therefore stops whenever the screen is hidden and
 * restarts from the first item when it comes back. One listener mirrors buffering, ready, ended
 * and error states into a text view.
 */
package com.zenravan.studio.radio.ui;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.zenravan.studio.malaysiatv.R;
import com.zenravan.studio.radio.RadioApplication;
import com.zenravan.studio.radio.model.station.Station;

import java.util.ArrayList;
import java.util.List;

import app.crypto.BaseActivity;

/**
 * Plays the URIs of the extra uri_list in order (HLS for .m3u8, progressive for the rest) for the
 * station of the extra EXT_STATION_OBJECT. The player lives from onStart to onStop; leaving gives
 * the caller RESULT_OK.
 */
public class PlayerActivity extends BaseActivity {
    /**
     * Null while the screen is stopped or when the intent had no URI list; set only in
     * initializePlayer.
     */
    private SimpleExoPlayer player;
    private TextView stateView;

    /**
     * One listener object is kept so that every new player built in onStart gets the same
     * handling.
     */
    private final Player.Listener playerListener = new Player.Listener() {
        @Override
        public void onPlaybackStateChanged(int state) {
            switch (state) {
                case Player.STATE_BUFFERING:
                    stateView.setText(R.string.player_state_buffering);
                    break;
                case Player.STATE_READY:
                    stateView.setText(R.string.player_state_ready);
                    break;
                case Player.STATE_ENDED:
                    stateView.setText(R.string.player_state_ended);
                    break;
                // STATE_IDLE and any other state leave the last text in place.
                default:
                    break;
            }
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            stateView.setText(getString(R.string.player_error, error.getMessage()));
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.player_activity);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);

        // The station is used only for its name; if the extra is missing, the name view keeps its
        // layout text.
        Station station = (Station) getIntent().getSerializableExtra("EXT_STATION_OBJECT");
        TextView nameView = findViewById(R.id.tv_player_station_name);
        if (station != null) {
            nameView.setText(station.getName());
        }
        stateView = findViewById(R.id.tv_player_state);

        // The banner is made visible and an ad is requested only when the caller set IS_SHOW_ADMOB
        // to true.
        if (getIntent().getBooleanExtra("IS_SHOW_ADMOB", false)) {
            AdView adView = findViewById(R.id.adView);
            adView.setVisibility(View.VISIBLE);
            adView.loadAd(new AdRequest.Builder().build());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The null check prevents building a second player while one still exists.
        if (player == null) {
            initializePlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The player is released on every stop, so it holds no media resources while the screen is
        // in the background.
        releasePlayer();
    }

    private void initializePlayer() {
        // Without a uri_list there is nothing to play, so player stays null and the state view
        // keeps its layout text.
        String[] uris = getIntent().getStringArrayExtra("uri_list");
        if (uris == null) {
            return;
        }
        // Every source reads through the application's cache data source factory.
        DataSource.Factory dataSourceFactory = ((RadioApplication) getApplication()).createCacheDataSourceFactory();
        List<MediaSource> mediaSources = new ArrayList<>();
        for (String uri : uris) {
            MediaItem mediaItem = MediaItem.fromUri(Uri.parse(uri));
            // The choice rests only on how the string ends: a path ending in live.m3u8 is played
            // as HLS, while an .mp3 path, or an .m3u8 URI followed by a query, goes to the
            // progressive source.
            if (uri.endsWith(".m3u8")) {
                mediaSources.add(new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem));
            } else {
                mediaSources.add(new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem));
            }
        }
        // The listener is added before prepare so the first buffering state is shown.
        player = new SimpleExoPlayer.Builder(this).build();
        player.addListener(playerListener);
        // The sources play one after another in array order.
        player.setMediaSources(mediaSources);
        player.setPlayWhenReady(true);
        player.prepare();
    }

    private void releasePlayer() {
        if (player != null) {
            // Clearing the field after release lets the next onStart build a fresh player.
            player.release();
            player = null;
        }
    }

    private void close() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        close();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            close();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
