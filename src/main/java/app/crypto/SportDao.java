/*
 * Room-style access to stored sports: insert, a live list and a one-shot list of all rows, plus
 * lookup, deletion and field update by id.
 */
package app.crypto;

import android.arch.lifecycle.LiveData;

import com.zenravan.studio.radio.model.sport.Sport;

import java.util.List;

/**
 * Sports in sport_db, keyed on an int id. SportDataAccess's getById returns null when no row
 * matches.
 */
public interface SportDao {

    /**
     * Insert a sport in the database. If the sport already exists, replace it.
     */
    long insert(Sport sport);

    /**
     * Select all sports, they will observe the data change in the database
     */
    LiveData<List<Sport>> observeAll();

    /**
     * get all sports once
     */
    List<Sport> getAll();

    void deleteById(int sportId);

    /**
     * Rewrites every listed column of the row with this id in one call, so unchanged fields must
     * be passed with their current values.
     */
    void update(int id, String homeName, String homeImgUrl, int homeGold, String awayName, String awayImgUrl, int awayGold, String league, String time, String videoSource);

    Sport getById(int sportId);
}
