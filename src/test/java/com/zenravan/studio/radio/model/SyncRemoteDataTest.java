/*
 * Checks that the remote sync makes the station, sport and film tables equal to the lists a local
 * HTTP server returns. It also checks that new or changed sports and films become events, and that
 * notifications appear only when asked for, allowed and something changed. open() calls forget()
 * and takes the AppDatabase instance. serve() points the app at a server through the radio.api.url
 * system property, and close() stops that server, clears the property and calls forget() again.
 * Tables are compared as sorted lists of pipe-joined row strings, so the order rows come back from
 * the DAOs never matters.
 */
package com.zenravan.studio.radio.model;

import static com.zenravan.studio.radio.TestSupport.app;
import static com.zenravan.studio.radio.TestSupport.await;
import static com.zenravan.studio.radio.TestSupport.bg;
import static com.zenravan.studio.radio.TestSupport.forget;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobParameters;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpServer;
import com.zenravan.studio.radio.model.film.Film;
import com.zenravan.studio.radio.model.sport.Sport;
import com.zenravan.studio.radio.model.station.Station;
import com.zenravan.studio.radio.service.AlarmService;
import com.zenravan.studio.radio.ui.extend.FilmActivity;
import com.zenravan.studio.radio.ui.extend.SportActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;

import java.io.File;
import java.io.FileReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SyncRemoteDataTest {
    private AppDatabase db;
    /**
     * Stays null until serve() runs, which is why close() checks it before stopping.
     */
    private HttpServer server;

    @Before
    public void open() throws Exception {
        forget();
        db = AppDatabase.getInstance(app());
    }

    @After
    public void close() throws Exception {
        if (server != null) {
            server.stop(0);
        }
        // Cleared so a later test can't pick up the port of a server that is already stopped.
        System.clearProperty("radio.api.url");
        forget();
    }

    private void serve(HttpServer started) {
        server = started;
        // The port is read from the started server because the servers here bind port 0, which
        // takes any free port.
        System.setProperty("radio.api.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    /**
     * Reads the same files under stubs/data that the stub server serves, so the expected rows
     * match what the sync receives. The TypeToken carries the element type that erasure would
     * otherwise lose.
     */
    private static <T> List<T> read(String path, TypeToken<List<T>> type) throws Exception {
        try (FileReader reader = new FileReader(new File("stubs/data", path))) {
            return new Gson().fromJson(reader, type.getType());
        }
    }

    /**
     * Leaves out getFavorite(), so a local favorite kept across the sync doesn't spoil equality
     * with server rows; the first test checks it on its own.
     */
    private static String row(Station s) {
        return s.getId() + "|" + s.getName() + "|" + s.getStationImageUrl() + "|" + s.getDescription() + "|" + s.getUrl() + "|" + s.getWebUrl();
    }

    private static String row(Sport s) {
        return s.getId() + "|" + s.getHomeName() + "|" + s.getHomeImgUrl() + "|" + s.getHomeGold() + "|" + s.getAwayName() + "|"
                + s.getAwayImgUrl() + "|" + s.getAwayGold() + "|" + s.getLeague() + "|" + s.getTime() + "|" + s.getSourceVideoUrl();
    }

    private static String row(Film f) {
        return f.getId() + "|" + f.getName() + "|" + f.getImageUrl() + "|" + f.getUrl();
    }

    /**
     * All three tables go into one list sorted in natural string order (sort(null)), the same way
     * the expected list is built, so equal contents give equal lists.
     */
    private List<String> tables() throws Exception {
        return bg(() -> {
            List<String> rows = new ArrayList<>();
            for (Station s : db.getStationDao().getAllStations()) rows.add(row(s));
            for (Sport s : db.getSportDao().getAll()) rows.add(row(s));
            for (Film f : db.getFilmDao().getAll()) rows.add(row(f));
            rows.sort(null);
            return rows;
        });
    }

    /**
     * ORDER BY type makes the list's order fixed no matter which order the sync inserted events
     * in.
     */
    private List<String> eventTypes() throws Exception {
        return bg(() -> {
            List<String> types = new ArrayList<>();
            try (Cursor c = db.query("SELECT type FROM new_event_table ORDER BY type", null)) {
                while (c.moveToNext()) types.add(c.getString(0));
            }
            return types;
        });
    }

    /**
     * Ids 1 and 101 also appear in the server lists, but with different fields, so the sync must
     * update them. Ids 99 and 999 are absent there, so the sync must delete them.
     */
    private void seed() throws Exception {
        bg(() -> {
            db.getStationDao().insertStation(new Station("1", "Old name", "img", "d", "u", 1, "w"));
            db.getStationDao().insertStation(new Station("99", "Gone", "img", "d", "u", 0, "w"));
            db.getSportDao().insert(new Sport(1, "Harimau Merah", "i", 0, "Helang Biru", "i", 0, "L", "t", "v"));
            db.getSportDao().insert(new Sport(99, "Gone", "i", 0, "Gone", "i", 0, "L", "t", "v"));
            db.getFilmDao().insert(new Film(101, "Old title", "i", "u"));
            db.getFilmDao().insert(new Film(999, "Gone", "i", "u"));
        });
    }

    @Test
    public void syncMakesTheThreeTablesEqualToTheServerLists() throws Exception {
        seed();
        serve(StubServer.start(0, new File("stubs/data")));
        List<String> expected = new ArrayList<>();
        for (Station s : read("malaysia.json", new TypeToken<List<Station>>() {})) expected.add(row(s));
        for (Sport s : read("General/sport.json", new TypeToken<List<Sport>>() {})) expected.add(row(s));
        for (Film f : read("General/trailers.json", new TypeToken<List<Film>>() {})) expected.add(row(f));
        expected.sort(null);

        // the permanent job 9999 runs the sync
        AlarmService service = Robolectric.buildService(AlarmService.class).create().get();
        service.onStartJob(new JobParameters(null, null, 9999, null, null, null, 0, false, false, false, null, null, null));
        // Polled, because the sync finishes after onStartJob returns.
        await(() -> tables().equals(expected));
        // Station 1 was seeded with 1 in this position and still has it after its row was
        // refreshed from the server.
        assertEquals(1, bg(() -> db.getStationDao().getStation("1")).getFavorite());
        // sport 1 changed and two are new; film 101 changed and two are new
        assertEquals("[football, football, football, movies_trailer, movies_trailer, movies_trailer]", eventTypes().toString());
    }

    /**
     * Sets INIT_APP to now plus the offset. With -60000 it lies a minute in the past, which lets
     * notifications through. With 3600000 it lies an hour ahead, which blocks them in the test
     * below.
     */
    private static void allowNewFeatures(long initAppOffset) {
        app().getSharedPreferences("share_preference", Context.MODE_PRIVATE).edit()
                .putLong("INIT_APP", System.currentTimeMillis() + initAppOffset).commit();
    }

    /**
     * Every field except homeGold is derived from the id, so passing a different homeGold for the
     * same id makes a changed row rather than a new one.
     */
    private static Sport sport(int id, int homeGold) {
        return new Sport(id, "H" + id, "i", homeGold, "A" + id, "i", 0, "League " + id, "t", "v");
    }

    @SuppressWarnings("unchecked")
    private void syncSports(boolean notify, Sport... sports) throws Exception {
        // Calls syncSports directly with the list, so no server is involved; notify is passed
        // through as given.
        bg(() -> new AppDatabase.SportSyncTask(app(), db, notify).syncSports(Arrays.asList(sports)));
    }

    @Test
    public void newOrChangedItemsPostANotificationOnTheirChannelOpeningTheirScreen() throws Exception {
        allowNewFeatures(-60000);
        ShadowNotificationManager notifications = shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE));
        syncSports(true, sport(1, 0), sport(2, 0));
        // Sport notifications use id 100. The title is the league of the first item, "League 1".
        Notification sportNote = notifications.getNotification(100);
        assertEquals("sport_channel_id", sportNote.getChannelId());
        assertEquals("League 1", shadowOf(sportNote).getContentTitle().toString());
        assertEquals(SportActivity.class.getName(), shadowOf(sportNote.contentIntent).getSavedIntent().getComponent().getClassName());

        bg(() -> new AppDatabase.MovieTrailerSyncTask(app(), db, true).syncMovies(Arrays.asList(new Film(7, "Trailer", "i", "u"))));
        Notification filmNote = notifications.getNotification(200);
        // Two new sports still leave only one sport notification, under id 100; the trailer adds
        // the second, under id 200.
        assertEquals(2, notifications.size());
        assertEquals("movies_trailer_channel_id", filmNote.getChannelId());
        assertEquals("Trailer", shadowOf(filmNote).getContentText().toString());
        assertEquals(FilmActivity.class.getName(), shadowOf(filmNote.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void noNotificationUnlessAskedAllowedAndSomethingChanged() throws Exception {
        ShadowNotificationManager notifications = shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE));
        allowNewFeatures(-60000);
        // The first call inserts silently and the second changes nothing, so neither posts. The
        // third changes homeGold, but INIT_APP is then an hour ahead, so it doesn't post either,
        // while the row is still updated to 5.
        syncSports(false, sport(1, 0));
        syncSports(true, sport(1, 0));
        allowNewFeatures(3600000);
        syncSports(true, sport(1, 5));
        assertEquals(0, notifications.size());
        assertEquals(5, bg(() -> db.getSportDao().getById(1)).getHomeGold());
    }

    @Test
    public void atMostThreeEventsPerRunAndUnlistedRowsAreRemoved() throws Exception {
        syncSports(false, sport(1, 0), sport(2, 0), sport(50, 0));
        // Three new sports give three events. deleteAll clears them so the next run's events are
        // counted alone.
        assertEquals(3, eventTypes().size());
        bg(() -> db.getNewEventDao().deleteAll());
        // two changed and three new: five candidates, three events; 50 is no longer listed
        syncSports(false, sport(1, 1), sport(2, 1), sport(3, 0), sport(4, 0), sport(5, 0));
        assertEquals("[football, football, football]", eventTypes().toString());
        // Id 50 was in the first list but not the second, so the second run removes it.
        assertNull(bg(() -> db.getSportDao().getById(50)));
        assertEquals(5, bg(() -> db.getSportDao().getAll()).size());
    }

    @Test
    public void anErrorResponseOrEmptyBodyLeavesTheTablesAsTheyWere() throws Exception {
        seed();
        List<String> before = tables();
        AtomicInteger served = new AtomicInteger();
        // Bound on loopback at port 0. The handler answers each of the three paths with a
        // different failure.
        HttpServer errors = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        errors.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // The trailers path gets the bytes of the JSON literal null, and the other paths get
            // an empty body. An empty body is sent with length -1, which the HttpServer API treats
            // as no body; 0 would mean chunked.
            byte[] body = path.endsWith("trailers.json") ? "null".getBytes() : new byte[0];
            // stations: a server error; sports: 200 with no body; trailers: a JSON null
            exchange.sendResponseHeaders(path.endsWith("malaysia.json") ? 500 : 200, body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
            // Counted after close, so the wait below ends only once all three requests have been
            // fully answered.
            served.incrementAndGet();
        });
        errors.start();
        serve(errors);

        AppDatabase.syncRemoteData(app(), db, false);
        await(() -> served.get() == 3);
        // A failed sync gives no completion signal, so the main looper is idled for about a second
        // (50 × 20 ms) to let any posted results run.
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        CountDownLatch flushed = new CountDownLatch(1);
        // This runs only after every task queued earlier on AsyncTask.SERIAL_EXECUTOR, so once the
        // latch opens, earlier serial work is done.
        AsyncTask.SERIAL_EXECUTOR.execute(flushed::countDown);
        flushed.await(10, TimeUnit.SECONDS);
        assertEquals(before, tables());
    }
}
