/*
 * Declares the Room database with its five DAOs and keeps a single instance per process.
 * syncRemoteData sends three Retrofit requests (stations, sports, trailers); each successful body
 * goes to an AsyncTask that brings one local table in line with the remote list. An item is
 * updated if its stored copy differs, inserted if it is absent, and deleted if the remote list no
 * longer contains it. The sport and trailer tasks also add up to three NewEvent rows and can post
 * one notification for the first changed item. A failed request leaves the local tables as they
 * are.
 */
package com.zenravan.studio.radio.model;

import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import com.zenravan.studio.malaysiatv.R;
import com.zenravan.studio.radio.model.film.Film;
import com.zenravan.studio.radio.model.new_event.NewEvent;
import com.zenravan.studio.radio.model.sport.Sport;
import com.zenravan.studio.radio.model.station.Station;
import com.zenravan.studio.radio.ui.extend.FilmActivity;
import com.zenravan.studio.radio.ui.extend.SportActivity;

import java.util.ArrayList;
import java.util.List;

import app.crypto.AlarmDao;
import app.crypto.AppUtils;
import app.crypto.FilmDao;
import app.crypto.LogHelper;
import app.crypto.NewEventDao;
import app.crypto.RadioApi;
import app.crypto.SportDao;
import app.crypto.StationDao;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class AppDatabase extends RoomDatabase {
    /**
     * Volatile so that the unlocked first check in getInstance sees a fully built database
     * published by another thread.
     */
    private static volatile AppDatabase instance;
    private static final String TAG = "[LINA_DEBUG]" + AppDatabase.class.getSimpleName();

    public static AppDatabase getInstance(Application application) {
        // Double-checked locking: the lock is taken only while instance is still null, and the
        // second check stops two threads from both building a database.
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    // fallbackToDestructiveMigration makes Room drop and recreate the tables when
                    // the schema version changes without a migration, so all local rows are lost
                    // in that case.
                    instance = Room.databaseBuilder(application, AppDatabase.class, "station_db")
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return instance;
    }

    public abstract StationDao getStationDao();

    public abstract AlarmDao getAlarmDao();

    public abstract SportDao getSportDao();

    public abstract FilmDao getFilmDao();

    public abstract NewEventDao getNewEventDao();

    /** Base URL of RadioApi; the system property radio.api.url points it elsewhere. */
    static String apiBaseUrl() {
        return System.getProperty("radio.api.url", "https://radio-app.example/");
    }

    public static void syncRemoteData(Context context, final AppDatabase appDatabase, final boolean showNotification) {

        // Sync station data from Firebase
        Retrofit stationRetrofit = new Retrofit.Builder()
                .baseUrl(apiBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        RadioApi stationApi = stationRetrofit.create(RadioApi.class);
        Call<List<Station>> stationCall = stationApi.getStations("malaysia");
        // Retrofit delivers enqueue callbacks on Android's main thread, and Room rejects queries
        // there by default, so the database work is handed to an AsyncTask.
        stationCall.enqueue(new retrofit2.Callback<List<Station>>() {
            @Override
            public void onResponse(Call<List<Station>> call, Response<List<Station>> response) {
                // Retrofit gives a null body for an unsuccessful HTTP response; in that case
                // nothing is synced.
                if (response != null && response.body() != null) {
                    StationSyncTask stationSyncTask = new StationSyncTask(appDatabase);
                    stationSyncTask.execute(response.body());
                }
            }

            @Override
            public void onFailure(Call<List<Station>> call, Throwable t) {
            }
        });

        // Sync Sport data from Firebase
        Retrofit sportRetrofit = new Retrofit.Builder()
                .baseUrl(apiBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        RadioApi sportApi = sportRetrofit.create(RadioApi.class);
        Call<List<Sport>> sportCall = sportApi.getSports("General/sport");
        sportCall.enqueue(new retrofit2.Callback<List<Sport>>() {
            @Override
            public void onResponse(Call<List<Sport>> call, Response<List<Sport>> response) {
                if (response != null && response.body() != null) {
                    SportSyncTask sportSyncTask = new SportSyncTask(context, appDatabase, showNotification);
                    sportSyncTask.execute(response.body());
                }
            }

            @Override
            public void onFailure(Call<List<Sport>> call, Throwable t) {
            }
        });

        // Sync movie trailer data from Firebase
        Retrofit trailerRetrofit = new Retrofit.Builder()
                .baseUrl(apiBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        RadioApi trailerApi = trailerRetrofit.create(RadioApi.class);
        Call<List<Film>> trailerCall = trailerApi.getTrailers("General/trailers");
        trailerCall.enqueue(new retrofit2.Callback<List<Film>>() {
            @Override
            public void onResponse(Call<List<Film>> call, Response<List<Film>> response) {
                if (response != null && response.body() != null) {
                    MovieTrailerSyncTask movieTrailerSyncTask = new MovieTrailerSyncTask(context, appDatabase, showNotification);
                    movieTrailerSyncTask.execute(response.body());
                }
            }

            @Override
            public void onFailure(Call<List<Film>> call, Throwable t) {
            }
        });

    }

    static class StationSyncTask extends AsyncTask<List<Station>, Void, Void> {

        StationDao stationDao;

        public StationSyncTask(AppDatabase appDatabase) {
            this.stationDao = appDatabase.getStationDao();
        }

        @Override
        protected Void doInBackground(List<Station>... lists) {
            // Only lists[0] is read; execute is always given exactly one list.
            return syncStations(lists);
        }

        protected Void syncStations(List<Station>... lists) {

            List<Station> localStations = stationDao.getAllStations();

            // Starts with every local station as a candidate for deletion; each one found in the
            // remote list is crossed off, and whatever is left is deleted at the end.
            ArrayList<Station> deletedStations = new ArrayList<Station>();
            for (Station item : localStations) {
                deletedStations.add(item);
            }

            List<Station> stations = lists[0];
            for (int i = 0, size = stations.size(); i < size; i++) {
                Station station = stations.get(i);
                // indexOf matches with Station.equals, while the update and insert below match by
                // id. For example, with local A, B, C and remote B, C, D (B and C unchanged), B
                // and C are crossed off, D is inserted and A is deleted.
                if (deletedStations.indexOf(station) >= 0) {
                    deletedStations.remove(deletedStations.indexOf(station));
                }

                Station localStation = stationDao.getStation(station.getId());
                if (localStation != null) {
                    if (localStation.notEqual(station)) {
                        // Passes only these six values, so other Station fields, such as the
                        // favorite flag, are not supplied from the remote copy.
                        stationDao.updateStationInfo(station.getId(), station.getName(), station.getStationImageUrl(), station.getDescription(), station.getUrl(), station.getWebUrl());
                    }
                } else {
                    stationDao.insertStation(station);
                }
            }

            // Runs after the loop so that every remote station has had its chance to cross its
            // local copy off the list first.
            if (deletedStations.size() > 0) {
                for (Station station : deletedStations) {
                    stationDao.deleteStation(station.getId());
                }
            }

            return null;
        }
    }

    static class SportSyncTask extends AsyncTask<List<Sport>, Void, Void> {

        SportDao sportDao;
        NewEventDao newEventDao;
        Context context;
        boolean showNotification;

        public SportSyncTask(Context context, AppDatabase appDatabase, boolean showNotification) {
            sportDao = appDatabase.getSportDao();
            newEventDao = appDatabase.getNewEventDao();
            this.context = context;
            this.showNotification = showNotification;
        }

        private void insertSportEvent(Sport item) {
            // Joins the home name, getHomeGold, a dash, getAwayGold and the away name; for example
            // home "X", 2, 1, away "Y" gives "X 2 - 1 Y".
            String title = item.getHomeName() + " " + item.getHomeGold() + " - " + item.getAwayGold() + " " + item.getAwayName();
            NewEvent newEvent = new NewEvent(item.getLeague(), "https://firebasestorage.googleapis.com/v0/b/radio-app.example/o/Myanmar_internet_tv%2Ffootball_channels.jpg?alt=media&token=YOUR_STORAGE_TOKEN", title, "", item.getSourceVideoUrl(), NewEvent.SPORT_TYPE);
            newEventDao.insert(newEvent);
        }

        @Override
        protected Void doInBackground(List<Sport>... lists) {
            return syncSports(lists);
        }

        protected Void syncSports(List<Sport>... lists) {

            List<Sport> localSports = sportDao.getAll();

            // Every local sport starts as a deletion candidate; matched ones are removed by
            // Sport.equals at the end of each loop step.
            ArrayList<Sport> deletedSports = new ArrayList<Sport>();
            for (Sport item : localSports) {
                deletedSports.add(item);
            }

            // Caps the NewEvent rows added per sync at three. For example, five new sports are all
            // inserted, but only the first three in remote order also get an event.
            int maxNumber = 3;
            int added = 0;
            Sport firstItem = null;
            List<Sport> sports = lists[0];
            for (int i = 0, size = sports.size(); i < size; i++) {
                Sport sport = sports.get(i);
                // Lookup by id decides the branch: update when stored and different, do nothing to
                // the table when stored and equal, insert when absent.
                Sport localSport = sportDao.getById(sport.getId());
                if (localSport != null) {
                    if (sport.notEqual(localSport)) {
                        sportDao.update(sport.getId(), sport.getHomeName(), sport.getHomeImgUrl(), sport.getHomeGold(), sport.getAwayName(), sport.getAwayImgUrl(), sport.getAwayGold(), sport.getLeague(), sport.getTime(), sport.getSourceVideoUrl());
                        // firstItem is the first updated or inserted sport in remote order; it
                        // alone feeds the notification text below.
                        if (firstItem == null) {
                            firstItem = sport;
                        }
                        if (added < maxNumber) {
                            insertSportEvent(sport);
                            added++;
                        }
                    }
                    // Removed whether or not the row changed, because the sport still exists
                    // remotely and must not be deleted.
                    deletedSports.remove(localSport);
                } else {
                    sportDao.insert(sport);
                    if (firstItem == null) {
                        firstItem = sport;
                    }
                    if (added < maxNumber) {
                        insertSportEvent(sport);
                        added++;
                    }
                }
            }

            // Anything still listed was not matched by a remote sport, so it is deleted by id.
            while (deletedSports.size() > 0) {
                final Sport item = deletedSports.remove(0);
                sportDao.deleteById(item.getId());
            }

            // Posts only when the caller asked for it, something was added or changed, and
            // AppUtils allows it; a sync with no changes stays silent.
            if (showNotification && firstItem != null && AppUtils.shouldShowNewFeatures(context)) {
                String name = context.getString(R.string.sport_channel_title);
                String description = context.getString(R.string.sport_channel_title_description);
                AppUtils.createNotificationChannel(context, "sport_channel_id", name, description);

                Intent intent = new Intent(context, SportActivity.class);
                // NEW_TASK is required to start an activity from a non-activity context;
                // CLEAR_TASK replaces whatever that task already held.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes
                // its extras instead of creating another.
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                // The channel id must match the channel created just above; PRIORITY_LOW applies
                // on Android versions that predate channels.
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "sport_channel_id")
                        .setSmallIcon(R.drawable.ic_launcher_background)
                        .setContentTitle(firstItem.getLeague())
                        .setContentText(firstItem.getHomeName() + " " + firstItem.getHomeGold() + " - " + firstItem.getAwayGold() + " " + firstItem.getAwayName())
                        .setPriority(Notification.PRIORITY_LOW)
                        .setContentIntent(pendingIntent)
                        .setAutoCancel(true);
                NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
                // Uses id 100; the trailer sync posts id 200, so neither replaces the other.
                notificationManager.notify(100, builder.build());
            }

            return null;
        }
    }

    static class MovieTrailerSyncTask extends AsyncTask<List<Film>, Void, Void> {

        FilmDao filmDao;
        Context context;
        NewEventDao newEventDao;
        boolean showNotification;

        public MovieTrailerSyncTask(Context context, AppDatabase appDatabase, boolean showNotification) {
            this.context = context;
            filmDao = appDatabase.getFilmDao();
            newEventDao = appDatabase.getNewEventDao();
            this.showNotification = showNotification;
        }

        private void insertTrailerEvent(Film item) {
            // Uses the film's name, image and URL, leaves the two text fields empty and marks the
            // row with the trailer type.
            NewEvent newEvent = new NewEvent(item.getName(), item.getImageUrl(), "", "", item.getUrl(), NewEvent.MOVIE_TRAILER_TYPE);
            newEventDao.insert(newEvent);
        }

        @Override
        protected Void doInBackground(List<Film>... lists) {
            return syncMovies(lists);
        }

        protected Void syncMovies(List<Film>... lists) {

            List<Film> localMovies = filmDao.getAll();

            // Same scheme as the sport sync: start with every local film, remove each one the
            // remote list matches, and delete the rest.
            ArrayList<Film> deletedMovies = new ArrayList<Film>();
            for (Film item : localMovies) {
                deletedMovies.add(item);
            }

            // At most three trailer events per sync; further new or changed films are stored but
            // get no event.
            int maxNumber = 3;
            int added = 0;
            Film firstItem = null;
            List<Film> movies = lists[0];
            for (int i = 0, size = movies.size(); i < size; i++) {
                Film film = lists[0].get(i);
                Film localMovie = filmDao.getById(film.getId());
                if (localMovie != null) {
                    // An unchanged stored film is neither rewritten nor counted toward the three
                    // events.
                    if (film.notEqual(localMovie)) {
                        LogHelper.log(TAG, " update movie " + i + " " + film.getName());
                        filmDao.update(film.getId(), film.getName(), film.getImageUrl(), film.getUrl());

                        if (firstItem == null) {
                            firstItem = film;
                        }
                        if (added < maxNumber) {
                            insertTrailerEvent(film);
                            added++;
                        }
                    }
                    // List.remove(Object) matches with Film.equals against the copy read by id.
                    deletedMovies.remove(localMovie);
                } else {
                    LogHelper.log(TAG, " insert movie " + i + " " + film.getName());
                    filmDao.insert(film);

                    if (firstItem == null) {
                        firstItem = film;
                    }
                    if (added < maxNumber) {
                        insertTrailerEvent(film);
                        added++;
                    }
                }
            }

            // Deletes by id every local film that no remote film matched.
            while (deletedMovies.size() > 0) {
                final Film first = deletedMovies.remove(0);
                filmDao.delete(first.getId());
            }

            // The notification shows only the first changed film's name under a fixed title, not a
            // count of changes.
            if (showNotification && firstItem != null && AppUtils.shouldShowNewFeatures(context)) {
                String name = context.getString(R.string.movie_channel_title);
                String description = context.getString(R.string.movie_channel_title_description);

                AppUtils.createNotificationChannel(context, "movies_trailer_channel_id", name, description);

                Intent intent = new Intent(context, FilmActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // Same flags and request code as the sport notification; the two PendingIntents
                // still differ because they target different activities.
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "movies_trailer_channel_id")
                        .setSmallIcon(R.drawable.ic_launcher_background)
                        .setContentTitle(context.getString(R.string.movie_trailers))
                        .setContentText(firstItem.getName())
                        .setPriority(Notification.PRIORITY_LOW)
                        .setContentIntent(pendingIntent)
                        .setAutoCancel(true);
                NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
                // Uses id 200; the sport sync posts id 100.
                notificationManager.notify(200, builder.build());
            }

            return null;
        }
    }
}
