package app.crypto;

import android.arch.lifecycle.LiveData;

import com.zenravan.studio.radio.model.film.Film;

import java.util.List;

/**
 * update identifies the row by filmId and overwrites channelName, title and url; the other methods
 * key on an int id.
 */
public interface FilmDao {
    /**
     * Insert a film in the database. If the film already exists, replace it.
     *
     * @param film the film to be inserted.
     */
    long insert(Film film);

    /**
     * Select all film, they will observe the data change in the database
     */
    LiveData<List<Film>> observeAll();

    /**
     * get all film once
     */
    List<Film> getAll();

    /**
     * Delete a film by id.
     */
    void delete(int id);

    /**
     * Update a film by id.
     */
    void update(int filmId, String channelName, String title, String url);

    /**
     * Get a film by id.
     *
     * @return the film from the table with a specific id.
     */
    Film getById(int id);
}
