/*
 * Plays stations end to end against a loopback HTTP server. Each test seeds one favourite station,
 * launches MainActivity, taps the station and builds PlayerActivity from the intent the tap
 * produced. It then watches the server's request log and the player's state text. setUp points the
 * API URL at the same server before any launch, and tearDown clears the property, stops the server
 * and calls forget.
 */
package com.zenravan.studio.radio.ui;

import static com.zenravan.studio.radio.TestSupport.await;
import static com.zenravan.studio.radio.TestSupport.forget;
import static com.zenravan.studio.radio.ui.MainActivityTest.TICK;
import static com.zenravan.studio.radio.ui.MainActivityTest.insert;
import static com.zenravan.studio.radio.ui.MainActivityTest.launch;
import static com.zenravan.studio.radio.ui.MainActivityTest.list;
import static com.zenravan.studio.radio.ui.MainActivityTest.names;
import static com.zenravan.studio.radio.ui.MainActivityTest.station;
import static com.zenravan.studio.radio.ui.MainActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.ImageButton;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.zenravan.studio.malaysiatv.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.crypto.AppUtils;
import app.crypto.FavoriteStationFragment;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {
    /**
     * The server's handler thread writes this list while the test thread reads it, so a
     * copy-on-write list avoids any locking.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private HttpServer server;
    private String base;
    /**
     * Kept so results can be returned to the same MainActivity that started the player.
     */
    private MainActivity main;

    /** A loopback media server: /tone*.wav answers with a 1-s WAV, anything else with 404. */
    @Before
    public void setUp() throws Exception {
        forget();
        AppUtils.setNeverShowDisclaimer(RuntimeEnvironment.getApplication(), true);
        AppUtils.setCookieSs(RuntimeEnvironment.getApplication(), "?ss=42");
        // Read relative to the working directory; the whole file is held in memory and sent for
        // every /tone request.
        byte[] tone = Files.readAllBytes(Paths.get("stubs/data/media/tone.wav"));
        // Port 0 picks a free port, and a backlog of 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // Records the path with its query, so tests can check that the ?ss=42 cookie reached
            // the server.
            requests.add(exchange.getRequestURI().toString());
            // Matches by prefix, so /tone.wav and /tone2.wav both receive the tone.
            if (exchange.getRequestURI().getPath().startsWith("/tone")) {
                exchange.getResponseHeaders().set("Content-Type", "audio/wav");
                exchange.sendResponseHeaders(200, tone.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(tone);
                }
            } else {
                // A length of -1 sends the 404 with no body.
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        // The main screen's start-up sync gets a 404 and leaves the tables.
        System.setProperty("radio.api.url", base + "/");
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("radio.api.url");
        server.stop(0);
        forget();
    }

    /** Taps the favourite station of that url in MainActivity and opens the player it starts. */
    private ActivityController<PlayerActivity> tapAndOpenPlayer(String url) throws Exception {
        // The URL field may hold several space-separated URLs; favorite 1 puts the station under
        // Favorite.
        insert(station("1", "Irama FM", url, "", 1));
        main = launch();
        await(TICK, () -> names(list(main, FavoriteStationFragment.class)).size() == 1);
        tap(list(main, FavoriteStationFragment.class), "Irama FM");
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(PlayerActivity.class.getName(), intent.getComponent().getClassName());
        // The controller is returned after setup so tests can also drive pause, stop and destroy.
        return Robolectric.buildActivity(PlayerActivity.class, intent).setup();
    }

    private static String state(Activity player) {
        return ((TextView) player.findViewById(R.id.tv_player_state)).getText().toString();
    }

    @Test
    public void aTappedStreamStationPlaysEachUriFromTheServer() throws Exception {
        PlayerActivity player = tapAndOpenPlayer(base + "/tone.wav " + base + "/tone2.wav").get();
        assertEquals("Irama FM", ((TextView) player.findViewById(R.id.tv_player_station_name)).getText().toString());

        // Both URLs are fetched with the cookie. The state may read Playing or Ended, since a
        // one-second tone can finish before the check.
        await(TICK, () -> requests.contains("/tone.wav?ss=42") && requests.contains("/tone2.wav?ss=42"));
        await(TICK, () -> state(player).equals("Playing") || state(player).equals("Ended"));
    }

    @Test
    public void aFailingUriIsReportedAsAPlayerError() throws Exception {
        PlayerActivity player = tapAndOpenPlayer(base + "/gone.wav").get();
        // A 404 appears in the state text as a playback error.
        await(TICK, () -> state(player).startsWith("Playback error"));
        assertTrue(requests.contains("/gone.wav?ss=42"));
    }

    @Test
    public void leavingThePlayerCountsThePlay() throws Exception {
        ActivityController<PlayerActivity> player = tapAndOpenPlayer(base + "/tone.wav");
        Intent started = player.getIntent();
        // Back finishes the player with RESULT_OK, which is handed to MainActivity below as if the
        // player had returned.
        player.get().onBackPressed();
        assertTrue(player.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(player.get()).getResultCode());
        player.pause().stop().destroy();
        shadowOf(main).receiveResult(started, shadowOf(player.get()).getResultCode(), null);
        assertEquals(1, AppUtils.getUserClickCount(main));

        tap(list(main, FavoriteStationFragment.class), "Irama FM");
        Intent again = shadowOf(main).getNextStartedActivityForResult().intent;
        PlayerActivity up = Robolectric.buildActivity(PlayerActivity.class, again).setup().get();
        Toolbar toolbar = up.findViewById(R.id.toolbar);
        // Clicks every ImageButton child of the toolbar, the navigation button among them; the
        // player then finishes, and its result counts a second play.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(up.isFinishing());
        shadowOf(main).receiveResult(again, shadowOf(up).getResultCode(), null);
        assertEquals(2, AppUtils.getUserClickCount(main));
    }
}
