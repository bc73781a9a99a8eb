/*
 * Exposes the sports list from a SportRepository. The repository is created and queried once in
 * the constructor, so every getSports call returns that same LiveData instance.
 */
package com.zenravan.studio.radio.model;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;

import com.zenravan.studio.radio.model.sport.Sport;

import java.util.List;

import app.crypto.SportRepository;

public class SportViewModel extends AndroidViewModel {
    SportRepository repository;
    LiveData<List<Sport>> sports;

    public SportViewModel(Application application) {
        super(application);

        repository = new SportRepository(application);
        sports = repository.getSports();
    }

    public LiveData<List<Sport>> getSports() {
        return sports;
    }
}
