/*
 * Tests the Room database and its DAOs, both directly and through the view models that wrap them.
 * Before and after each test the process-wide database is closed and forgotten, so each test opens
 * its own. Writes and reads go through bg, off the test thread. LiveData lists are watched through
 * observe, which keeps the latest delivered list, and await polls until that list reaches the
 * expected state, since updates arrive asynchronously. In each DAO shown, inserting an existing id
 * replaces the row.
 */
package com.zenravan.studio.radio.model;

import static com.zenravan.studio.radio.TestSupport.app;
import static com.zenravan.studio.radio.TestSupport.await;
import static com.zenravan.studio.radio.TestSupport.bg;
import static com.zenravan.studio.radio.TestSupport.forget;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;

import com.zenravan.studio.radio.model.film.Film;
import com.zenravan.studio.radio.model.film.FilmViewModel;
import com.zenravan.studio.radio.model.new_event.NewEvent;
import com.zenravan.studio.radio.model.sport.Sport;
import com.zenravan.studio.radio.model.station.Station;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.crypto.Alarm;
import app.crypto.FilmDao;
import app.crypto.SportDao;
import app.crypto.StationDao;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {
    private AppDatabase db;
    /**
     * Holds every observed LiveData for the length of the test, so none is collected while it is
     * watched.
     */
    private final List<LiveData<?>> observed = new ArrayList<>();

    @Before
    public void open() throws Exception {
        forget();
        db = AppDatabase.getInstance(app());
    }

    @After
    public void close() throws Exception {
        // Closing after the test keeps this database from carrying over into the next test.
        forget();
    }

    private static List<String> ids(List<Station> stations) {
        List<String> ids = new ArrayList<>();
        for (Station s : stations) {
            ids.add(s.getId());
        }
        return ids;
    }

    /**
     * Observes forever and keeps the latest delivered value. The database holds its LiveData's
     * table observer weakly, so the test keeps the LiveData, or a collection would end its updates.
     */
    private <T> AtomicReference<T> observe(LiveData<T> live) {
        observed.add(live);
        AtomicReference<T> latest = new AtomicReference<>();
        // Each delivered value replaces the previous one, so latest holds only the newest list.
        live.observeForever((Observer<T>) latest::set);
        return latest;
    }

    private static Station station(String id, String name, int favorite) {
        return new Station(id, name, "img", "desc", "url", favorite, "web");
    }

    @Test
    public void databaseIsCreatedOnFirstOpenAndReopensWithItsRows() throws Exception {
        bg(() -> db.getFilmDao().insert(new Film(7, "Film", "img", "url")));
        // The file named station_db exists once the first write has gone through.
        assertTrue(app().getDatabasePath("station_db").exists());
        forget();
        AppDatabase reopened = AppDatabase.getInstance(app());
        // forget dropped the instance, so getInstance opens a new one on the same file, and the
        // row written before is still read back.
        assertNotSame(db, reopened);
        assertEquals("Film", bg(() -> reopened.getFilmDao().getById(7)).getName());
    }

    @Test
    public void stationDaoWritesReadsAndReplacesById() throws Exception {
        StationDao dao = db.getStationDao();
        bg(() -> dao.insertStation(station("s1", "Old", 1)));
        // The same id s1 again replaces the row, so two stations remain and s1 reads New.
        bg(() -> dao.insertStation(station("s1", "New", 0)));
        bg(() -> dao.insertStation(station("s2", "Other", 0)));
        assertEquals(2, bg(dao::getAllStations).size());
        assertEquals("New", bg(() -> dao.getStation("s1")).getName());

        bg(() -> dao.updateStationInfo("s1", "Renamed", "img2", "desc2", "url2", "web2"));
        Station s1 = bg(() -> dao.getStation("s1"));
        // updateStationInfo rewrote the text fields but left favorite as the second insert set it,
        // 0.
        assertEquals("Renamed|img2|desc2|url2|web2|0", s1.getName() + "|" + s1.getStationImageUrl() + "|"
                + s1.getDescription() + "|" + s1.getUrl() + "|" + s1.getWebUrl() + "|" + s1.getFavorite());

        bg(() -> dao.deleteStation("s1"));
        assertNull(bg(() -> dao.getStation("s1")));
        assertEquals(1, bg(dao::getAllStations).size());
    }

    @Test
    public void favouringAndUnfavouringMovesAStationBetweenTheLists() throws Exception {
        StationDao dao = db.getStationDao();
        bg(() -> dao.insertStation(station("a", "A", 0)));
        bg(() -> dao.insertStation(station("b", "B", 0)));
        bg(() -> dao.insertStation(station("c", "C", 1)));
        // Station c starts as the only favourite, so the all-stations model should list a and b
        // and the favourites model c.
        AllStationListViewModel all = new AllStationListViewModel(app());
        FavoriteStationListViewModel favorites = new FavoriteStationListViewModel(app());
        AtomicReference<List<Station>> rest = observe(all.getStations());
        AtomicReference<List<Station>> favs = observe(favorites.getFavoriteStations());
        await(() -> rest.get() != null && ids(rest.get()).toString().equals("[a, b]")
                && favs.get() != null && ids(favs.get()).toString().equals("[c]"));

        // rest is [a, b], so index 0 favours a: it leaves the all-stations list and joins the
        // favourites as [a, c].
        all.addToFavorites(rest.get().get(0));
        await(() -> ids(rest.get()).toString().equals("[b]") && ids(favs.get()).toString().equals("[a, c]"));

        // favs is now [a, c], so index 1 unfavours c, which returns to the all-stations list as
        // [b, c].
        favorites.unfavorite(favs.get().get(1));
        await(() -> ids(rest.get()).toString().equals("[b, c]") && ids(favs.get()).toString().equals("[a]"));
    }

    @Test
    public void alarmInsertReportsAFreshIdAndUpdateGetDeleteWork() throws Exception {
        AlarmLIstViewModel model = new AlarmLIstViewModel(app());
        AtomicReference<List<Alarm>> alarms = observe(model.getAlarms());
        List<Long> newIds = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            Alarm alarm = new Alarm();
            alarm.setAlarmTime(730);
            alarm.setForeignKey("s1");
            // saveAlarmWithCallback hands the new row id to the callback after the insert.
            model.saveAlarmWithCallback(alarm, newIds::add);
            await(() -> newIds.size() == 1);
        }
        await(() -> newIds.size() == 2 && alarms.get() != null && alarms.get().size() == 2);
        assertTrue(newIds.get(0) > 0);
        // The ids are positive and distinct: each insert got a fresh one rather than reusing 0.
        assertNotEquals(newIds.get(0), newIds.get(1));

        Alarm changed = new Alarm();
        changed.setId(newIds.get(0).intValue());
        changed.setActive(1);
        changed.setAlarmTime(815);
        changed.setForeignKey("s2");
        // Saving with an existing id overwrites that row, which is read back below as 815, active
        // 1, station s2.
        model.saveAlarm(changed);
        List<Object> got = new ArrayList<>();
        AlarmLIstViewModel.AlarmListCallback callback = new AlarmLIstViewModel.AlarmListCallback() {
            public void onAlarmsLoaded(List<Alarm> list) {
            }

            public void onAlarmLoaded(Alarm alarm) {
                got.add(alarm.getAlarmTime() + " " + alarm.getActive() + " " + alarm.getForeignKey());
            }

            public void onFail() {
                got.add("missing");
            }
        };
        // loadAlarm answers through onAlarmLoaded when the id exists and through onFail when it
        // does not; the list callback is unused here.
        model.loadAlarm(changed.getId(), callback);
        await(() -> got.size() == 1);
        assertEquals("815 1 s2", got.get(0));

        model.removeAlarm(changed.getId());
        await(() -> alarms.get().size() == 1);
        // After removal the same id is loaded again, and onFail records missing.
        model.loadAlarm(changed.getId(), callback);
        await(() -> got.size() == 2);
        assertEquals("missing", got.get(1));
    }

    @Test
    public void sportDaoWritesReadsReplacesAndItsLiveDataRedelivers() throws Exception {
        SportDao dao = db.getSportDao();
        AtomicReference<List<Sport>> live = observe(new SportViewModel(app()).getSports());
        bg(() -> dao.insert(new Sport(1, "H", "hi", 0, "A", "ai", 0, "L", "t", "v")));
        // The second insert with id 1 replaces the first, so two rows remain and home gold reads
        // 2.
        bg(() -> dao.insert(new Sport(1, "H", "hi", 2, "A", "ai", 1, "L", "t", "v")));
        bg(() -> dao.insert(new Sport(2, "X", "xi", 0, "Y", "yi", 0, "M", "t", "v")));
        await(() -> live.get() != null && live.get().size() == 2);
        assertEquals(2, bg(() -> dao.getById(1)).getHomeGold());
        assertEquals(2, bg(dao::getAll).size());

        // update rewrites every column of row 1 by id, and the observed list redelivers once the
        // home gold of 3 appears.
        bg(() -> dao.update(1, "H2", "hi2", 3, "A2", "ai2", 4, "L2", "t2", "v2"));
        await(() -> live.get().stream().anyMatch(s -> s.getHomeGold() == 3));
        Sport one = bg(() -> dao.getById(1));
        assertEquals("H2 hi2 3 A2 ai2 4 L2 t2 v2", one.getHomeName() + " " + one.getHomeImgUrl() + " "
                + one.getHomeGold() + " " + one.getAwayName() + " " + one.getAwayImgUrl() + " " + one.getAwayGold()
                + " " + one.getLeague() + " " + one.getTime() + " " + one.getSourceVideoUrl());

        // Deleting by id shrinks the observed list to the one remaining sport.
        bg(() -> dao.deleteById(1));
        await(() -> live.get().size() == 1);
        assertNull(bg(() -> dao.getById(1)));
    }

    @Test
    public void filmDaoWritesReadsReplacesAndItsLiveDataRedelivers() throws Exception {
        FilmDao dao = db.getFilmDao();
        AtomicReference<List<Film>> live = observe(new FilmViewModel(app()).getFilms());
        bg(() -> dao.insert(new Film(5, "Old", "img", "url")));
        // Id 5 again replaces Old with New, leaving two films.
        bg(() -> dao.insert(new Film(5, "New", "img", "url")));
        bg(() -> dao.insert(new Film(6, "Other", "img", "url")));
        await(() -> live.get() != null && live.get().size() == 2);
        assertEquals("New", bg(() -> dao.getById(5)).getName());
        assertEquals(2, bg(dao::getAll).size());

        // update changes the name, image and address of film 5 in place.
        bg(() -> dao.update(5, "Renamed", "img2", "url2"));
        await(() -> live.get().stream().anyMatch(f -> "Renamed".equals(f.getName())));
        Film five = bg(() -> dao.getById(5));
        assertEquals("img2 url2", five.getImageUrl() + " " + five.getUrl());

        // Deleting id 5 leaves only film 6, which the observed list redelivers.
        bg(() -> dao.delete(5));
        await(() -> live.get().size() == 1);
        assertNull(bg(() -> dao.getById(5)));
    }

    @Test
    public void newEventsAreDeletedByTypeOrAllTogether() throws Exception {
        bg(() -> db.getNewEventDao().insert(new NewEvent("a", "i", "d", "u", "w", NewEvent.SPORT_TYPE)));
        bg(() -> db.getNewEventDao().insert(new NewEvent("b", "i", "d", "u", "w", NewEvent.SPORT_TYPE)));
        // There are two sport events and one trailer event, so removing by sport type should leave
        // only c.
        bg(() -> db.getNewEventDao().insert(new NewEvent("c", "i", "d", "u", "w", NewEvent.MOVIE_TRAILER_TYPE)));
        NewEventModel model = new NewEventModel(app());
        AtomicReference<List<NewEvent>> live = observe(model.getNewEvents());
        await(() -> live.get() != null && live.get().size() == 3);

        model.removeEvents(NewEvent.SPORT_TYPE);
        await(() -> live.get().size() == 1);
        assertEquals("c", live.get().get(0).getName());

        // removeAllEvents clears every type, so the list is delivered empty.
        model.removeAllEvents();
        await(() -> live.get().isEmpty());
    }
}
