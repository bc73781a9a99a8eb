/*
 * Keeps favorite and non-favorite stations as two LiveData lists built once in the constructor,
 * and runs single-station saves and lookups in AsyncTasks. Lookups answer through StationCallback
 * from onPostExecute on the main thread. One interface carries both result methods, so a caller of
 * findStation or loadStations must implement both even though each task calls only one.
 */
package app.crypto;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.os.AsyncTask;

import com.zenravan.studio.radio.model.AppDatabase;
import com.zenravan.studio.radio.model.station.Station;

import java.util.List;

public class StationRepository {

    /**
     * Holds non-favorite stations only; getAllStations returns this list.
     */
    LiveData<List<Station>> stations;
    LiveData<List<Station>> favorites;
    private StationDao dao;

    public StationRepository(Application application) {
        dao = AppDatabase.getInstance(application).getStationDao();
        stations = dao.getNonFavoriteStationsLive();
        favorites = dao.getFavoriteStationsLive();
    }

    public LiveData<List<Station>> getFavorites() {
        return favorites;
    }

    class UpdateStationTask extends AsyncTask<Station, Void, Void> {
        private StationDao dao;

        public UpdateStationTask(StationDao dao) {
            this.dao = dao;
        }

        protected Void saveStation(Station... stations) {
            Station station = stations[0];
            // Every field is written back and the id selects the row; only the first station
            // passed in is saved.
            dao.updateStationFavorite(station.getId(), station.getName(), station.getStationImageUrl(),
                    station.getDescription(), station.getUrl(), station.getWebUrl(), station.getFavorite());
            return null;
        }

        @Override
        protected Void doInBackground(Station... stations) {
            return saveStation(stations);
        }
    }

    public void updateStation(Station s) {
        new UpdateStationTask(dao).execute(s);
    }

    class GetStationTask extends AsyncTask<String, Void, Station> {

        private StationDao dao;
        private StationCallback callback;

        public GetStationTask(StationDao dao, StationCallback callback) {
            this.dao = dao;
            this.callback = callback;
        }

        protected Station fetchStation(String... ids) {
            // Station ids are Strings here, unlike the int ids of alarms.
            return dao.getStation(ids[0]);
        }

        protected void deliverStation(Station station) {
            // The callback runs before super.onPostExecute and receives whatever getStation
            // returned.
            callback.onStationLoaded(station);
            super.onPostExecute(station);
        }

        @Override
        protected Station doInBackground(String... strings) {
            return fetchStation(strings);
        }

        @Override
        protected void onPostExecute(Station station) {
            deliverStation(station);
        }
    }

    public void findStation(String id, StationCallback callback) {
        new GetStationTask(dao, callback).execute(id);
    }

    class GetAllStationsTask extends AsyncTask<Void, Void, List<Station>>{

        private StationDao dao;
        private StationCallback callback;

        public GetAllStationsTask(StationDao dao, StationCallback callback) {
            this.dao = dao;
            this.callback = callback;
        }

        protected List<Station> fetchAll(Void... voids) {
            // DAO getAllStations returns a plain list read once, unlike the repository's
            // getAllStations, which returns the non-favorite LiveData.
            return dao.getAllStations();
        }

        protected void deliverStations(List<Station> list) {
            callback.onStationsLoaded(list);
            super.onPostExecute(list);
        }

        @Override
        protected List<Station> doInBackground(Void... voids) {
            return fetchAll(voids);
        }

        @Override
        protected void onPostExecute(List<Station> list) {
            deliverStations(list);
        }
    }

    public void loadStations(StationCallback callback) {
        new GetAllStationsTask(dao, callback).execute();
    }

    /**
     * Shared by both lookup tasks: GetStationTask calls only onStationLoaded, and
     * GetAllStationsTask calls only onStationsLoaded.
     */
    public interface StationCallback {
        void onStationLoaded(Station s);
        void onStationsLoaded(List<Station> stations);
    }

    /**
     * Returns the non-favorite list built in the constructor, not every station; loadStations
     * reads all of them once.
     */
    public LiveData<List<Station>> getAllStations(){
        return stations;
    }


}
