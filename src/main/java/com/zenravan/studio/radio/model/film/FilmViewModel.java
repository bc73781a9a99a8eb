/*
 * Holds the film list for the UI: the constructor builds a FilmRepository from the Application and
 * keeps the LiveData it returns, which getFilms hands back each time.
 */
package com.zenravan.studio.radio.model.film;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;

import java.util.List;

import app.crypto.FilmRepository;

public class FilmViewModel extends AndroidViewModel {

    FilmRepository repository;

    LiveData<List<Film>> films;

    public FilmViewModel(Application application) {
        super(application);
        repository = new FilmRepository(application);
        films = repository.getFilms();
    }

    public LiveData<List<Film>> getFilms() {
        return films;
    }
}
