/*
 * Declares station storage operations implemented by StationDataAccess: live favorite and
 * non-favorite lists, one-shot reads, and insert, update and delete keyed by a string id.
 */
package app.crypto;

import android.arch.lifecycle.LiveData;

import com.zenravan.studio.radio.model.station.Station;

import java.util.List;

public interface StationDao {

    LiveData<List<Station>> getNonFavoriteStationsLive();

    List<Station> getAllStations();

    Station getStation(String id);

    void updateStationInfo(String id, String name, String image, String description, String url, String webUrl);

    void updateStationFavorite(String id, String name, String image, String description, String url, String webUrl, int isFavorites);

    LiveData<List<Station>> getFavoriteStationsLive();

    void deleteStation(String id);

    void insertStation(Station station);
}
