/*
 * Exposes all stations as LiveData for a list screen and marks a station as a favorite by setting
 * its flag and writing it back through StationRepository.
 */
package com.zenravan.studio.radio.model;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;

import com.zenravan.studio.radio.model.station.Station;

import java.util.List;

import app.crypto.StationRepository;

public class AllStationListViewModel extends AndroidViewModel {
    private StationRepository stationRepository;
    private LiveData<List<Station>> stations;

    public AllStationListViewModel(Application application) {
        super(application);
        stationRepository = new StationRepository(application);
        stations = stationRepository.getAllStations();
    }

    public void addToFavorites(Station station) {
        // The flag is an int, and 1 marks a favorite; it is set on the object before the write so
        // updateStation stores the new value.
        station.setFavorite(1);
        stationRepository.updateStation(station);
    }

    public LiveData<List<Station>> getStations() {
        return stations;
    }


}
