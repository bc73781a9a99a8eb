/*
 * Declares storage access for new events: insert one row, watch the whole table as a live list,
 * and delete either every row or the rows of one type.
 */
package app.crypto;

import android.arch.lifecycle.LiveData;

import com.zenravan.studio.radio.model.new_event.NewEvent;

import java.util.List;

/**
 * New events in new_event_table; the id is assigned by the table on insert.
 */
public interface NewEventDao {

    /**
     * Insert an event; an id of 0 gets a fresh id, which is returned.
     */
    long insert(NewEvent newEvent);

    /**
     * Select all events, they will observe the data change in the database
     */
    LiveData<List<NewEvent>> observeAll();

    void deleteAll();

    void deleteByType(String type);
}
