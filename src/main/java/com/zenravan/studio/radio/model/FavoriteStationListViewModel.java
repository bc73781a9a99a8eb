/*
 * Fetches the favorite stations LiveData once, from a StationRepository created in the
 * constructor, and lets the UI clear a station's favorite flag.
 */
package com.zenravan.studio.radio.model;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;

import com.zenravan.studio.radio.model.station.Station;

import java.util.List;

import app.crypto.StationRepository;

public class FavoriteStationListViewModel extends AndroidViewModel {

    StationRepository repository;
    LiveData<List<Station>> favoriteStations;

    public FavoriteStationListViewModel(Application application) {
        super(application);
        repository = new StationRepository(application);

        favoriteStations = repository.getFavorites();
    }

    /**
     * Sets favorite to 0 on the passed object before saving it, so the caller's Station shows the
     * change even before the repository write completes.
     */
    public void unfavorite(Station station) {
        station.setFavorite(0);
        repository.updateStation(station);
    }


    public LiveData<List<Station>> getFavoriteStations() {
        return favoriteStations;
    }
}
