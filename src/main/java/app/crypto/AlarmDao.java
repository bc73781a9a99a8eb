package app.crypto;

import android.arch.lifecycle.LiveData;

import java.util.List;

/**
 * update takes its parameters in alarm_tb column order with id first, and repeatType is a long
 * here while Alarm stores an int. AlarmDaoImpl's getById returns null when no row matches.
 */
public interface AlarmDao {

    /**
     * Insert a alarm in the database. If the alarm already exists, replace it.
     *
     * @param alarm the alarm to be inserted.
     */
    long insert(Alarm alarm);

    /**
     * Select all alarms, they will observe the data change in the database
     */
    LiveData<List<Alarm>> observeAll();

    /**
     * get all alarms once
     */
    List<Alarm> getAllSync();

    /**
     * Delete a alarm by id.
     */
    void delete(int id);

    /**
     * Update a alarm by id.
     */
    void update(int id, int active, long createTime, long alerttime, int alarmtime, long repeatType, String foreignKey);

    /**
     * Get a alarm by id.
     *
     * @return the alarm from the table with a specific id.
     */
    Alarm getById(int id);
}
