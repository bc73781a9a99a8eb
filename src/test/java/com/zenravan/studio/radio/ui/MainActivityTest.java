/*
 * Drives the main station screen under Robolectric. Each test seeds the station, event or
 * preference store, launches MainActivity and lets the main looper run, then reads rows, tab
 * colours, dialogs and started intents back from views and shadows. Helpers build stations, find
 * each tab's RecyclerView by fragment type, and read and tap rows by their shown name. Others draw
 * frames and replay finger drags so pager and swipe animations move forward. Lists fill
 * asynchronously, so checks poll with await at TICK intervals instead of asserting once. The API
 * URL system property is set before any launch and cleared afterwards.
 */
package com.zenravan.studio.radio.ui;

import static com.zenravan.studio.radio.TestSupport.await;
import static com.zenravan.studio.radio.TestSupport.bg;
import static com.zenravan.studio.radio.TestSupport.clear;
import static com.zenravan.studio.radio.TestSupport.forget;
import static com.zenravan.studio.radio.TestSupport.launchFromLauncher;
import static com.zenravan.studio.radio.TestSupport.pendingJob;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.sun.net.httpserver.HttpServer;
import com.zenravan.studio.malaysiatv.R;
import com.zenravan.studio.radio.model.AppDatabase;
import com.zenravan.studio.radio.model.new_event.NewEvent;
import com.zenravan.studio.radio.model.station.Station;
import com.zenravan.studio.radio.ui.extend.FilmActivity;
import com.zenravan.studio.radio.ui.extend.SportActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.crypto.AdManager;
import app.crypto.AllStationFragment;
import app.crypto.AppUtils;
import app.crypto.FavoriteStationFragment;
import app.crypto.SavedStationFragment;
import app.crypto.StationDao;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The Robolectric application behind preferences, the database and the notification shadow in
     * every test.
     */
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Assigned by each test to the screen it launched; the private tab and list helpers read it,
     * so it must be set before they are called.
     */
    MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // Runs before anything is written, so a test starts from whatever forget leaves; tearDown
        // calls it again.
        forget();
        // The disclaimer is suppressed by default so no dialog covers the launch; the disclaimer
        // test turns it back on.
        AppUtils.setNeverShowDisclaimer(app, true);
        // Features are shown by default, so stations with neither URL and the events strip appear
        // unless a test calls newFeatures(false).
        newFeatures(true);
        // The screen syncs on start: a closed loopback port refuses at once and leaves the tables.
        System.setProperty("radio.api.url", "http://127.0.0.1:1/");
    }

    @After
    public void tearDown() throws Exception {
        // Cleared so a port set by one test does not carry over into the next.
        System.clearProperty("radio.api.url");
        forget();
    }

    /** New features show once the first start (INIT_APP) lies in the past. */
    static void newFeatures(boolean shown) {
        // commit writes synchronously, so the next launch reads the value; 1 is a start long past,
        // while Long.MAX_VALUE is a start that never arrives.
        RuntimeEnvironment.getApplication().getSharedPreferences("share_preference", 0).edit()
                .putLong("INIT_APP", shown ? 1L : Long.MAX_VALUE).commit();
    }

    static StationDao dao() {
        // Not cached; each call asks AppDatabase for its current instance's DAO.
        return AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getStationDao();
    }

    static void insert(Station... stations) throws Exception {
        // Calls insertStation for each station in argument order, inside bg like the other DAO
        // calls here.
        bg(() -> Arrays.stream(stations).forEach(dao()::insertStation));
    }

    static Station station(String id, String name, String url, String webUrl, int favorite) {
        // The third field is empty and the description is "about " plus the name; favorite 1 puts
        // the row under Favorite and 0 under All, so station("4", "Delta", "", "", 1) is listed as
        // a favourite.
        return new Station(id, name, "", "about " + name, url, favorite, webUrl);
    }

    /** The screens' waits let the main looper (and its clock) run this long between polls. */
    static final Duration TICK = Duration.ofMillis(10);

    static MainActivity launch() {
        // setup takes the activity through create, start, post-create, resume and visible; idling
        // the main looper afterwards runs posted work, such as the first list load, before the
        // test reads views.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return main;
    }

    static RecyclerView list(Activity activity, Class<? extends Fragment> type) {
        // Returns the first fragment of the requested class that the manager holds, and throws an
        // AssertionError if there is none.
        for (Fragment f : ((MainActivity) activity).getSupportFragmentManager().getFragments()) {
            // getView is used without a null check, so the fragment's view must already exist.
            if (type.isInstance(f)) return f.getView().findViewById(R.id.recyclerView);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The names the rows show, in order; taps the row showing `tap` if given. */
    static List<String> names(RecyclerView list, String... tap) {
        List<String> names = new ArrayList<>();
        // Only children that are currently laid out are read, so rows scrolled off screen are
        // neither counted nor tappable.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_station_name);
            // Children without a station name view are skipped rather than failing.
            if (name == null) continue;
            names.add(name.getText().toString());
            // Compares the name just added with the tap list and clicks that row's container; when
            // no tap name is given, the empty list matches nothing.
            if (Arrays.asList(tap).contains(names.get(names.size() - 1))) list.getChildAt(i).findViewById(R.id.list_item_container).performClick();
        }
        return names;
    }

    static void tap(RecyclerView list, String name) {
        // Fails if no shown row has the name; the click itself happens inside names.
        assertTrue(names(list, name).contains(name));
    }

    private RecyclerView all() {
        return list(activity, AllStationFragment.class);
    }

    private RecyclerView favourites() {
        return list(activity, FavoriteStationFragment.class);
    }

    private ViewGroup tabs() {
        // The tab layout's first child is the strip of tab views, so index i is the i-th tab: 0
        // Favorite, 1 All, 2 Saved.
        return (ViewGroup) ((ViewGroup) activity.findViewById(R.id.tab)).getChildAt(0);
    }

    private TextView tab(int i) {
        return tabs().getChildAt(i).findViewById(R.id.tab_text);
    }

    private ViewPager pager() {
        return activity.findViewById(R.id.viewpager);
    }

    /** Half a second of screen frames: scroll animations advance as the screen is drawn. */
    private void frames() {
        // Draws the whole decor view into an offscreen bitmap of its size; createBitmap throws if
        // the root has not been laid out to a nonzero size.
        View root = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        // Thirty steps of 16 ms move the looper clock 480 ms forward, and each step is followed by
        // a draw so scroll animations compute their next position.
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            root.draw(canvas);
        }
    }

    /** A finger drag of dx pixels across the view, in moves of `step` pixels, through the window's touch dispatch. */
    private void drag(View view, int dx, int step) {
        // The drag starts at the view's centre in window coordinates, because the activity's
        // dispatchTouchEvent routes events by window position.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        // Every event shares the down time t, and the event time grows by 8 ms per move, so
        // velocity tracking sees a steady speed.
        long t = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        int moved = 0;
        // Moves in whole steps until at least |dx| is covered, so the last point can overshoot: dx
        // -250 with step 20 takes 13 moves and ends at -260.
        while (Math.abs(moved) < Math.abs(dx)) {
            moved += Integer.signum(dx) * step;
            // t += 8 inside the argument list makes each move 8 ms later than the event before, so
            // the -250 drag spans 104 ms before the up event.
            activity.dispatchTouchEvent(MotionEvent.obtain(t, t += 8, MotionEvent.ACTION_MOVE, x + moved, y, 0));
        }
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 8, MotionEvent.ACTION_UP, x + moved, y, 0));
        // Frames after the up event let the pager settle or the row swipe finish before the caller
        // checks anything.
        frames();
    }

    @Test
    public void tabsShowTheirTitlesAndSwitchByTapOrSwipe() {
        activity = launch();
        // Titles are read from each tab's text view in pager order.
        assertEquals(Arrays.asList("Favorite", "All", "Saved"),
                Arrays.asList(tab(0).getText().toString(), tab(1).getText().toString(), tab(2).getText().toString()));

        // Clicking the second tab's view selects pager page 1, and frames lets the page scroll
        // finish.
        tabs().getChildAt(1).performClick();
        frames();
        assertEquals(1, pager().getCurrentItem());
        // The selected tab's text takes the selection colour and the tab that was selected before
        // loses it.
        int selected = activity.getResources().getColor(R.color.tab_select_text_color);
        assertEquals(selected, tab(1).getCurrentTextColor());
        assertTrue(selected != tab(0).getCurrentTextColor());
        // one row of dots under the selected tab, none drawn over another
        Canvas canvas = new Canvas(Bitmap.createBitmap(tabs().getWidth(), tabs().getHeight(), Bitmap.Config.ARGB_8888));
        // Drawing only the tab strip records its circles on the shadow canvas in draw order.
        tabs().draw(canvas);
        ShadowCanvas dots = shadowOf(canvas);
        assertTrue(dots.getCirclePaintHistoryCount() > 0);
        for (int i = 1; i < dots.getCirclePaintHistoryCount(); i++) {
            // Each centre must lie at least four radii right of the previous one. With radius 3,
            // centres must be 12 px apart, which leaves a 6 px gap, so the dots run left to right
            // without overlapping.
            assertTrue(dots.getDrawnCircle(i).centerX - dots.getDrawnCircle(i - 1).centerX >= 4 * dots.getDrawnCircle(i).radius);
        }

        // A 250 px leftward drag in 20 px moves on the pager turns it from page 1 to page 2.
        drag(pager(), -250, 20);
        assertEquals(2, pager().getCurrentItem());
        assertEquals(selected, tab(2).getCurrentTextColor());
        assertTrue(selected != tab(1).getCurrentTextColor());
    }

    @Test
    public void theLauncherThenSkipOpensMainWhichSyncsTheListsWithoutANotification() throws Exception {
        // Port 0 lets StubServer bind any free port, which is read back from its address; finally
        // stops the server even when a wait fails.
        HttpServer server = StubServer.start(0, new File("stubs/data"));
        try {
            System.setProperty("radio.api.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
            // The skip button on the launcher's first screen records MainActivity as the next
            // started intent, and the activity is built from that intent.
            Activity feature = launchFromLauncher();
            feature.findViewById(R.id.btSkip).performClick();
            activity = Robolectric.buildActivity(MainActivity.class, shadowOf(feature).getNextStartedActivity()).setup().get();
            tabs().getChildAt(1).performClick();
            frames();
            // Waits for the three stubbed stations to appear in the All tab in this order, then
            // for three film rows and three sport rows in their tables.
            await(TICK, () -> names(all()).equals(Arrays.asList("Gelombang TV", "Irama FM", "Suara Kota")));
            await(TICK, () -> bg(() -> AppDatabase.getInstance(app).getFilmDao().getAll()).size() == 3
                    && bg(() -> AppDatabase.getInstance(app).getSportDao().getAll()).size() == 3);
            assertEquals(3, bg(() -> dao().getAllStations()).size());
        } finally {
            server.stop(0);
        }
        // After the sync a job with id 9999 is pending, yet no notification has been posted.
        assertTrue(pendingJob(9999) != null);
        assertEquals(0, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size());
    }

    @Test
    public void swipingAStationOpenInAllMovesItToFavourites() throws Exception {
        // One has only a stream URL and Two only a web URL; both have favorite 0, so both start in
        // All.
        insert(station("1", "One", "http://127.0.0.1:1/a.mp3", "", 0), station("2", "Two", "", "http://127.0.0.1:1/p.html", 0));
        activity = launch();
        tabs().getChildAt(1).performClick();
        frames();
        await(TICK, () -> names(all()).size() == 2);

        // A slow 300 px left swipe on the first row, in 4 px moves (75 moves over 600 ms), moves
        // One from All to Favorite.
        drag(all().getChildAt(0), -300, 4);
        await(TICK, () -> names(favourites()).equals(Arrays.asList("One")));
        await(TICK, () -> names(all()).equals(Arrays.asList("Two")));
    }

    @Test
    public void swipingAFavouriteOpenRemovesIt() throws Exception {
        insert(station("1", "One", "http://127.0.0.1:1/a.mp3", "", 1), station("2", "Two", "http://127.0.0.1:1/b.mp3", "", 0));
        activity = launch();
        await(TICK, () -> names(favourites()).equals(Arrays.asList("One")));

        // On the Favorite tab a rightward swipe, the opposite direction to All, removes the
        // favourite, and One returns to All ahead of Two.
        drag(favourites().getChildAt(0), 300, 4);
        await(TICK, () -> names(favourites()).isEmpty());
        await(TICK, () -> names(all()).equals(Arrays.asList("One", "Two")));
    }

    @Test
    public void anEmptyListShowsItsText() throws Exception {
        insert(station("1", "One", "http://127.0.0.1:1/a.mp3", "", 0));
        activity = launch();
        // Each RecyclerView's grandparent is used as the page root that holds the empty-state
        // views.
        View favouritesPage = (View) favourites().getParent().getParent();
        View allPage = (View) all().getParent().getParent();
        // Waiting for All's single row ensures the lists have loaded before the empty states are
        // checked.
        await(TICK, () -> names(all()).size() == 1);

        assertEquals(View.VISIBLE, favouritesPage.findViewById(R.id.no_item_layout).getVisibility());
        assertEquals("No favorite stations", ((TextView) favouritesPage.findViewById(R.id.tv_no_item_main_text)).getText().toString());
        // The description line is hidden on an empty page and shown on a page with rows.
        assertEquals(View.GONE, favouritesPage.findViewById(R.id.tv_description).getVisibility());
        assertEquals(View.GONE, allPage.findViewById(R.id.no_item_layout).getVisibility());
        assertEquals(View.VISIBLE, allPage.findViewById(R.id.tv_description).getVisibility());

        tabs().getChildAt(2).performClick();
        frames();
        // get() throws NoSuchElementException if no SavedStationFragment is among the fragments.
        View savedPage = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SavedStationFragment).findFirst().get().getView();
        await(TICK, () -> savedPage.findViewById(R.id.no_item_layout).getVisibility() == View.VISIBLE);
        assertEquals("No alarms saved", ((TextView) savedPage.findViewById(R.id.tv_no_item_main_text)).getText().toString());
    }

    @Test
    public void stationsWithNeitherUrlAreHiddenUnlessNewFeaturesShow() throws Exception {
        // Alpha, Gamma and Delta have neither URL, Beta has only a stream URL and Epsilon only a
        // web URL; Delta and Epsilon are favourites.
        insert(station("1", "Alpha", "", "", 0), station("2", "Beta", "http://127.0.0.1:1/b.mp3", "", 0),
                station("3", "Gamma", "", "", 0), station("4", "Delta", "", "", 1),
                station("5", "Epsilon", "", "http://127.0.0.1:1/e.html", 1));
        // With INIT_APP in the future, only stations with some URL are listed: Beta in All and
        // Epsilon in Favorite.
        newFeatures(false);
        activity = launch();
        await(TICK, () -> names(all()).equals(Arrays.asList("Beta")));
        await(TICK, () -> names(favourites()).equals(Arrays.asList("Epsilon")));

        newFeatures(true);
        // A fresh launch after the flag flips reads it again and lists all five stations under
        // their tabs.
        activity = launch();
        await(TICK, () -> names(all()).equals(Arrays.asList("Alpha", "Beta", "Gamma")));
        await(TICK, () -> names(favourites()).equals(Arrays.asList("Delta", "Epsilon")));
    }

    @Test
    public void theListFollowsInsertsChangesAndRemovals() throws Exception {
        insert(station("1", "Alpha", "http://127.0.0.1:1/a.mp3", "", 0), station("2", "Beta", "http://127.0.0.1:1/b.mp3", "", 0),
                station("3", "Gamma", "http://127.0.0.1:1/c.mp3", "", 0));
        activity = launch();
        await(TICK, () -> names(all()).equals(Arrays.asList("Alpha", "Beta", "Gamma")));

        // change: same rows, one renamed
        bg(() -> dao().updateStationInfo("2", "Bravo", "", "about Bravo", "http://127.0.0.1:1/b.mp3", ""));
        // The rename, made directly in the DAO, appears without relaunching the screen.
        await(TICK, () -> names(all()).equals(Arrays.asList("Alpha", "Bravo", "Gamma")));
        // remove: the tail is cut
        bg(() -> Arrays.asList("1", "3").forEach(dao()::deleteStation));
        await(TICK, () -> names(all()).equals(Arrays.asList("Bravo")));
        // insert: the tail grows
        insert(station("4", "Delta", "http://127.0.0.1:1/d.mp3", "", 0), station("5", "Echo", "http://127.0.0.1:1/e.mp3", "", 0));
        await(TICK, () -> names(all()).equals(Arrays.asList("Bravo", "Delta", "Echo")));
        // and back to none
        bg(() -> Arrays.asList("2", "4", "5").forEach(dao()::deleteStation));
        // Once every row is deleted, names returns an empty list because no child carries a
        // station name.
        await(TICK, () -> names(all()).isEmpty());
    }

    @Test
    public void tappingAStationTracksAndPlaysIt() throws Exception {
        // The stored ss cookie is appended to stream URLs, which yields a.mp3?ss=42 below.
        AppUtils.setCookieSs(app, "?ss=42");
        insert(station("1", "One", "http://127.0.0.1:1/a.mp3", "", 1));
        activity = launch();
        await(TICK, () -> names(favourites()).size() == 1);
        // Clears earlier log lines so only what the tap logs is searched.
        ShadowLog.clear();

        tap(favourites(), "One");
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.equals("play station: One")));
        // The player is started for result with request code 200, carrying the cookie-suffixed URL
        // list and the station as a serializable extra.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(200, started.requestCode);
        assertEquals(PlayerActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(Arrays.asList("http://127.0.0.1:1/a.mp3?ss=42"), Arrays.asList(started.intent.getStringArrayExtra("uri_list")));
        assertEquals("One", ((Station) started.intent.getSerializableExtra("EXT_STATION_OBJECT")).getName());
    }

    @Test
    public void buildPlayIntentPicksThePlayerTheWebPlayerOrTheChannelScreen() {
        AppUtils.setCookieSs(app, "?ss=42");
        // The stream field is split on spaces. The cookie is added to .mp3 and .aac but not to
        // .m3u8, and the web URL is ignored when a stream exists.
        Intent player = MainActivity.buildPlayIntent(app, station("1", "One", "http://h/a.mp3 http://h/b.m3u8 http://h/c.aac", "http://h/w.html", 0), false);
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("com.google.android.exoplayer.demo.action.VIEW_LIST", player.getAction());
        assertEquals(Arrays.asList("http://h/a.mp3?ss=42", "http://h/b.m3u8", "http://h/c.aac?ss=42"),
                Arrays.asList(player.getStringArrayExtra("uri_list")));
        // The boolean argument becomes IS_SHOW_ADMOB: false here and true in the web case below.
        assertFalse(player.getBooleanExtra("IS_SHOW_ADMOB", true));

        // With no stream URL the web player receives the web URL; a null stream field behaves the
        // same as an empty one.
        Intent web = MainActivity.buildPlayIntent(app, station("2", "Two", "", "http://h/w.html", 0), true);
        assertEquals(WPlayerActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://h/w.html", web.getStringExtra("WEB_URL"));
        assertTrue(web.getBooleanExtra("IS_SHOW_ADMOB", false));
        assertEquals("http://h/w.html", MainActivity.buildPlayIntent(app, station("2", "Two", null, "http://h/w.html", 0), true).getStringExtra("WEB_URL"));

        // With neither URL the name decides the screen: "Football channel" opens SportActivity,
        // "Movie trailers channel" opens FilmActivity, and "Five" gives null.
        assertEquals(SportActivity.class.getName(), MainActivity.buildPlayIntent(app,
                station("3", "Football channel", "", "", 0), true).getComponent().getClassName());
        assertEquals(FilmActivity.class.getName(), MainActivity.buildPlayIntent(app,
                station("4", "Movie trailers channel", "", "", 0), true).getComponent().getClassName());
        assertNull(MainActivity.buildPlayIntent(app, station("5", "Five", "", "", 0), true));
    }

    /** Plays the station to its end: the tap starts the player, whose return counts the play. */
    static void playThrough(MainActivity main, RecyclerView list, String name) {
        tap(list, name);
        // startActivityForResult is recorded in both of Robolectric's started lists, so the plain
        // list is popped as well; this keeps later getNextStartedActivity calls aligned.
        Intent player = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).getNextStartedActivity();
        // Delivering RESULT_OK to MainActivity for the player intent is the return that counts a
        // play.
        shadowOf(main).receiveResult(player, Activity.RESULT_OK, null);
    }

    @Test
    public void everyThirdCountedPlayAsksForAReviewUntilReviewed() throws Exception {
        insert(station("1", "One", "http://127.0.0.1:1/a.mp3", "", 1));
        activity = launch();
        await(TICK, () -> names(favourites()).size() == 1);
        // Three counted plays bring no dialog; the prompt appears on the next tap.
        for (int i = 0; i < 3; i++) playThrough(activity, favourites(), "One");
        assertNull(ShadowDialog.getLatestDialog());

        // The fourth tap shows the review dialog instead of starting the player.
        tap(favourites(), "One");
        Dialog review = ShadowDialog.getLatestDialog();
        assertEquals("Rate this app", ((TextView) review.findViewById(R.id.dialog_title)).getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The neutral button closes the dialog and then starts the player for result.
        review.findViewById(R.id.dialog_button_neutral).performClick();
        assertFalse(review.isShowing());
        ShadowActivity.IntentForResult later = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PlayerActivity.class.getName(), later.intent.getComponent().getClassName());

        tap(favourites(), "One");
        review = ShadowDialog.getLatestDialog();
        // The next tap asks again, and the positive button opens the store page for this package.
        review.findViewById(R.id.dialog_button_positive).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());

        // Once reviewed, a tap starts the player directly and no new dialog is created, so the
        // latest dialog is still the earlier one.
        tap(favourites(), "One");
        assertEquals(PlayerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(review, ShadowDialog.getLatestDialog());
    }

    @Test
    public void theDisclaimerShowsUntilItsBoxIsCheckedAndOkPressed() {
        // Turns back on the disclaimer that setUp suppressed.
        AppUtils.setNeverShowDisclaimer(app, false);
        activity = launch();
        Dialog disclaimer = ShadowDialog.getLatestDialog();
        assertTrue(disclaimer.isShowing());
        assertEquals("Disclaimer", ((TextView) disclaimer.findViewById(R.id.dialog_title)).getText().toString());
        // Neutral closes the dialog and opens the disclaimer page in the web player.
        disclaimer.findViewById(R.id.dialog_button_neutral).performClick();
        assertFalse(disclaimer.isShowing());
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WPlayerActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("WEB_URL").endsWith("/disclaimer.html"));

        // OK without the box only dismisses the dialog, so the next launch shows it again.
        activity = launch();
        disclaimer = ShadowDialog.getLatestDialog();
        disclaimer.findViewById(R.id.dialog_button_positive).performClick();
        assertFalse(disclaimer.isShowing());

        activity = launch();
        disclaimer = ShadowDialog.getLatestDialog();
        assertTrue(disclaimer.isShowing());
        // Checking the box before OK stops later launches from showing it, so the latest dialog
        // stays this one.
        disclaimer.findViewById(R.id.dialog_check_box).performClick();
        disclaimer.findViewById(R.id.dialog_button_positive).performClick();

        activity = launch();
        assertEquals(disclaimer, ShadowDialog.getLatestDialog());
    }

    /** Name and type pairs. */
    private void insertEvents(String... events) throws Exception {
        // Arguments come as name and type pairs, so an odd count throws
        // ArrayIndexOutOfBoundsException when the last type is read.
        for (int i = 0; i < events.length; i += 2) {
            // Only the name and the type vary; the URL is fixed and the middle fields are empty.
            NewEvent event = new NewEvent(events[i], "", "", "", "http://127.0.0.1:1/v", events[i + 1]);
            // event is effectively final within each iteration, so every lambda inserts its own
            // pair.
            bg(() -> AppDatabase.getInstance(app).getNewEventDao().insert(event));
        }
    }

    @Test
    public void theNewEventsStripOpensAnEventAndCloses() throws Exception {
        insertEvents("Cup final", NewEvent.SPORT_TYPE, "New trailer", NewEvent.MOVIE_TRAILER_TYPE, "Derby", NewEvent.SPORT_TYPE);
        // With features hidden the strip stays gone even though events exist.
        newFeatures(false);
        activity = launch();
        frames();
        assertEquals(View.GONE, activity.findViewById(R.id.new_event_container).getVisibility());

        newFeatures(true);
        activity = launch();
        View shown = activity.findViewById(R.id.new_event_container);
        RecyclerView list = activity.findViewById(R.id.recyclerView_new_events);
        // one event fills the strip's width at a time
        await(TICK, () -> shown.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() == 3);

        // A sport event opens SportActivity and leaves the strip. names reads only laid-out rows,
        // and one event fills the width, so only the next remaining event is seen.
        tap(list, "Cup final");
        assertEquals(SportActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        await(TICK, () -> names(list).equals(Arrays.asList("New trailer")));
        tap(list, "New trailer");
        assertEquals(FilmActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        await(TICK, () -> shown.getVisibility() == View.GONE);

        // New events bring the strip back with two items, and the close button hides it again.
        insertEvents("Derby", NewEvent.SPORT_TYPE, "New trailer", NewEvent.MOVIE_TRAILER_TYPE);
        await(TICK, () -> shown.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() == 2);
        activity.findViewById(R.id.img_close_new_events).performClick();
        await(TICK, () -> shown.getVisibility() == View.GONE);
    }

    @Test
    public void theMenuSharesOpensPagesAndAddsAnAlarm() {
        activity = launch();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);

        // performIdentifierAction runs an item as if it had been chosen from the menu.
        toolbar.getMenu().performIdentifierAction(R.id.action_share, 0);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text ends with this package's store details link.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + app.getPackageName()));

        toolbar.getMenu().performIdentifierAction(R.id.action_about_us, 0);
        assertTrue(shadowOf(activity).getNextStartedActivity().getStringExtra("WEB_URL").endsWith("/about-us.html"));
        toolbar.getMenu().performIdentifierAction(R.id.action_contact_us, 0);
        Intent contact = shadowOf(activity).getNextStartedActivity();
        assertEquals(WPlayerActivity.class.getName(), contact.getComponent().getClassName());
        assertTrue(contact.getStringExtra("WEB_URL").endsWith("/contact-us.html"));

        // The item with id 1 exists only while the Saved tab is selected.
        assertNull(toolbar.getMenu().findItem(1));
        tabs().getChildAt(2).performClick();
        frames();
        assertEquals("Add alarm", toolbar.getMenu().findItem(1).getTitle().toString());
        toolbar.getMenu().performIdentifierAction(1, 0);
        assertEquals(AddAlarmActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void everyThirdFinishedPlaySetsTheAdListener() throws Exception {
        // Marking the app reviewed keeps the review dialog from blocking the taps inside
        // playThrough.
        AppUtils.setAppReviewed(app, true);
        // AdManager is cleared and then initialized, so the listener set below belongs to this
        // test's instance.
        clear(AdManager.class);
        AdManager.initialize(app);
        int[] calls = new int[1];
        // Counts failed-load callbacks; a positive count shows the probe was still the listener
        // when a load ended.
        AdListener probe = new AdListener() {
            @Override
            public void onAdFailedToLoad(int code) {
                calls[0]++;
            }
        };
        insert(station("1", "One", "http://127.0.0.1:1/a.mp3", "", 1));
        activity = launch();
        await(TICK, () -> names(favourites()).size() == 1);

        // first finished play (count 0): the listener is replaced, so the probe hears no more
        AdManager.getInstance().setListener(probe);
        playThrough(activity, favourites(), "One");
        // Two seconds of looper time let any pending ad load call back.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(0, calls[0]);

        // second and third (counts 1, 2): the probe stays
        AdManager.getInstance().setListener(probe);
        playThrough(activity, favourites(), "One");
        playThrough(activity, favourites(), "One");
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(calls[0] > 0);

        // fourth (count 3): replaced again
        playThrough(activity, favourites(), "One");
        // Reset after the fourth play so that only callbacks during the following idle are
        // counted.
        calls[0] = 0;
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(0, calls[0]);
    }
}
