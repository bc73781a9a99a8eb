/*
 * Exposes the film table as LiveData: the constructor gets FilmDao from AppDatabase and calls
 * observeAll once, and getFilms returns that same LiveData object on every call.
 */
package app.crypto;

import android.app.Application;
import android.arch.lifecycle.LiveData;

import com.zenravan.studio.radio.model.AppDatabase;
import com.zenravan.studio.radio.model.film.Film;

import java.util.List;

public class FilmRepository {
    private FilmDao dao;
    private LiveData<List<Film>> films;

    public FilmRepository(Application application) {
        dao = AppDatabase.getInstance(application).getFilmDao();
        films = dao.observeAll();
    }

    public LiveData<List<Film>> getFilms() {
        return films;
    }


}
