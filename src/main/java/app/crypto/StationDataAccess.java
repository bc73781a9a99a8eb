/*
 * Implements StationDao against a Room database, mapping Station objects to seven-column rows of
 * station_table keyed by a string id. Each write follows one pattern: acquire a reusable
 * statement, bind and run it inside a transaction, and mark success only after it executes. In
 * finally, the write ends the transaction and releases the statement. Two LiveData reads split the
 * table by the favorite column into rows with 1 and rows with 0, and each rereads the table
 * whenever station_table is invalidated. getStation and getAllStations read once. The insert uses
 * OR REPLACE, so inserting an existing id overwrites that row.
 */
package app.crypto;

import android.arch.lifecycle.LiveData;
import android.database.Cursor;

import com.zenravan.studio.radio.model.station.Station;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.arch.lifecycle.ComputableLiveData;

public class StationDataAccess implements StationDao {
    /**
     * Every transaction, query and invalidation-tracker call goes through this database.
     */
    private final RoomDatabase database;
    /**
     * Binds a Station to the seven placeholders of the INSERT OR REPLACE query.
     */
    private final EntityInsertionAdapter<Station> stationInsertAdapter;
    /**
     * Changes the descriptive columns but not favorite; used by updateStationInfo.
     */
    private final SharedSQLiteStatement updateStationInfoStatement;
    /**
     * Like the info statement but also sets favorite; used by updateStationFavorite.
     */
    private final SharedSQLiteStatement updateStationFavoriteStatement;
    private final SharedSQLiteStatement deleteStationStatement;

    /**
     * Only prepares the adapter and statements; nothing touches the database until a method runs.
     */
    public StationDataAccess(final RoomDatabase database) {
        this.database = database;
        this.stationInsertAdapter = new EntityInsertionAdapter<Station>(database) {
            @Override
            public String createQuery() {
                // Column order here must match the bind positions below. favorite is 6th and
                // webUrl 7th, the reverse of their order in the update statements.
                return "INSERT OR REPLACE INTO `station_table`(`id`,`name`,`stationImageUrl`,`description`,`url`,`favorite`,`webUrl`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Station value) {
                // The id is a String here, so it is null-checked like the other text columns.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }

                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }

                if (value.getStationImageUrl() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getStationImageUrl());
                }

                if (value.getDescription() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getDescription());
                }

                if (value.getUrl() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getUrl());
                }

                // favorite is bound as a number with no null check. The live queries treat 1 as
                // favorite and 0 as not.
                stmt.bindLong(6, value.getFavorite());
                if (value.getWebUrl() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getWebUrl());
                }

            }
        };
        this.updateStationInfoStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Leaves favorite untouched, so editing a station's info keeps its favorite state.
                // Placeholders 1 to 5 are the SET values and 6 is the id.
                return "UPDATE station_table SET name =? , stationImageUrl =?, description =?, url =?, webUrl =? WHERE id =?";
            }
        };
        this.updateStationFavoriteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Same SET list plus favorite at position 6, which moves the id to position 7.
                return "UPDATE station_table SET name =? , stationImageUrl =?, description =?, url =?,webUrl =?, favorite =? WHERE id =?";
            }
        };
        this.deleteStationStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE from station_table WHERE id =?";
            }
        };
    }

    /**
     * LiveData of stations with favorite = 0, sorted by name. A favorite value other than 0 or 1
     * appears in neither this list nor the favorite one.
     */
    @Override
    public LiveData<List<Station>> getNonFavoriteStationsLive() {
        // Has no arguments and is shared by every recompute of this LiveData.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from station_table WHERE favorite = 0 ORDER by name ASC", 0);
        return new ComputableLiveData<List<Station>>() {
            // Kept in a field because the tracker holds it only weakly. This strong reference
            // keeps invalidation working while the LiveData is alive.
            private InvalidationTracker.Observer observer;

            @Override
            protected List<Station> compute() {
                return this.loadStations();
            }

            protected List<Station> loadStations() {
                // Registered on the first compute only; later recomputes reuse it.
                if (this.observer == null) {
                    this.observer = new InvalidationTracker.Observer("station_table") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            // The tracker works per table, not per row. Any change to
                            // station_table, including one to a favorite station, reloads this
                            // list too.
                            invalidate();
                        }
                    };
                    StationDataAccess.this.database.getInvalidationTracker().addWeakObserver(this.observer);
                }

                Cursor cursor = StationDataAccess.this.database.query(query);
                List<Station> stations;
                try {
                    // Column indexes are resolved by name, so the column order of SELECT * does
                    // not matter. A renamed column makes getColumnIndexOrThrow throw.
                    int cursorIndexOfId = cursor.getColumnIndexOrThrow("id");
                    int cursorIndexOfName = cursor.getColumnIndexOrThrow("name");
                    int cursorIndexOfStationImageUrl = cursor.getColumnIndexOrThrow("stationImageUrl");
                    int cursorIndexOfDescription = cursor.getColumnIndexOrThrow("description");
                    int cursorIndexOfUrl = cursor.getColumnIndexOrThrow("url");
                    int cursorIndexOfFavorite = cursor.getColumnIndexOrThrow("favorite");
                    int cursorIndexOfWebUrl = cursor.getColumnIndexOrThrow("webUrl");
                    // An empty result gives an empty list, never null.
                    List<Station> result = new ArrayList<>(cursor.getCount());

                    while (cursor.moveToNext()) {
                        Station _item = new Station();
                        _item.setId(cursor.getString(cursorIndexOfId));
                        _item.setName(cursor.getString(cursorIndexOfName));
                        _item.setStationImageUrl(cursor.getString(cursorIndexOfStationImageUrl));
                        _item.setDescription(cursor.getString(cursorIndexOfDescription));
                        _item.setUrl(cursor.getString(cursorIndexOfUrl));
                        _item.setFavorite(cursor.getInt(cursorIndexOfFavorite));
                        _item.setWebUrl(cursor.getString(cursorIndexOfWebUrl));
                        result.add(_item);
                    }

                    stations = result;
                } finally {
                    // Only the cursor is closed here. The query runs again on the next reload and
                    // is passed to release() in finalize.
                    cursor.close();
                }

                return stations;
            }

            @Override
            protected void finalize() {
                // Runs only when the garbage collector reclaims this object, so the query stays
                // acquired until then.
                query.release();
            }
        }.getLiveData();
    }

    /**
     * Returns the first row whose id matches, or null if none. A null id binds NULL, and because
     * id = NULL is never true in SQL, that case always returns null.
     */
    @Override
    public Station getStation(String id) {
        // The 1 is the count of ? placeholders to bind.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from station_table WHERE id = ?", 1);

        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }

        Cursor cursor = this.database.query(query);

        Station found;
        try {
            int cursorIndexOfId = cursor.getColumnIndexOrThrow("id");
            int cursorIndexOfName = cursor.getColumnIndexOrThrow("name");
            int cursorIndexOfStationImageUrl = cursor.getColumnIndexOrThrow("stationImageUrl");
            int cursorIndexOfDescription = cursor.getColumnIndexOrThrow("description");
            int cursorIndexOfUrl = cursor.getColumnIndexOrThrow("url");
            int cursorIndexOfFavorite = cursor.getColumnIndexOrThrow("favorite");
            int cursorIndexOfWebUrl = cursor.getColumnIndexOrThrow("webUrl");
            Station station;
            // moveToFirst is false on an empty cursor, which gives the null result.
            if (cursor.moveToFirst()) {
                station = new Station();
                station.setId(cursor.getString(cursorIndexOfId));
                station.setName(cursor.getString(cursorIndexOfName));
                station.setStationImageUrl(cursor.getString(cursorIndexOfStationImageUrl));
                station.setDescription(cursor.getString(cursorIndexOfDescription));
                station.setUrl(cursor.getString(cursorIndexOfUrl));
                station.setFavorite(cursor.getInt(cursorIndexOfFavorite));
                station.setWebUrl(cursor.getString(cursorIndexOfWebUrl));
            } else {
                station = null;
            }

            found = station;
        } finally {
            cursor.close();
            // Released right after use because this query object is not reused.
            query.release();
        }

        return found;
    }

    /**
     * Inserts the station or, for an existing id, overwrites the whole row, favorite included, so
     * a stale Station object can reset a favorite flag.
     */
    @Override
    public void insertStation(Station station) {
        // endTransaction() runs in finally whether or not the insert throws, and setTransactionSuccessful() runs only after it
        // returned.
        this.database.beginTransaction();
        try {
            stationInsertAdapter.insert(station);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    /**
     * Updates the five descriptive columns of the row with this id and leaves favorite as it is.
     * Null arguments write NULL, and an unknown id changes no row.
     */
    @Override
    public void updateStationInfo(String id, String name, String image, String description, String url, String webUrl) {
        // The statement is taken before beginTransaction() and returned in finally after endTransaction(), so it goes back
        // even when binding or executing throws.
        SupportSQLiteStatement stmt = this.updateStationInfoStatement.acquire();
        this.database.beginTransaction();

        try {
            if (name == null) {
                stmt.bindNull(1);
            } else {
                stmt.bindString(1, name);
            }

            if (image == null) {
                stmt.bindNull(2);
            } else {
                stmt.bindString(2, image);
            }

            if (description == null) {
                stmt.bindNull(3);
            } else {
                stmt.bindString(3, description);
            }

            if (url == null) {
                stmt.bindNull(4);
            } else {
                stmt.bindString(4, url);
            }

            if (webUrl == null) {
                stmt.bindNull(5);
            } else {
                stmt.bindString(5, webUrl);
            }

            // The id is bound last, at position 6, for the WHERE clause.
            if (id == null) {
                stmt.bindNull(6);
            } else {
                stmt.bindString(6, id);
            }

            // The row count is not returned, so a missing id goes unnoticed by the caller.
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            updateStationInfoStatement.release(stmt);
        }
    }

    /**
     * Same as updateStationInfo but also writes favorite. Passing 1 moves the station into the
     * favorite LiveData and 0 into the non-favorite one, and both lists reload because the table
     * changed.
     */
    @Override
    public void updateStationFavorite(String id, String name, String image, String description, String url, String webUrl, int isFavorites) {
        SupportSQLiteStatement stmt = this.updateStationFavoriteStatement.acquire();
        this.database.beginTransaction();

        try {
            if (name == null) {
                stmt.bindNull(1);
            } else {
                stmt.bindString(1, name);
            }

            if (image == null) {
                stmt.bindNull(2);
            } else {
                stmt.bindString(2, image);
            }

            if (description == null) {
                stmt.bindNull(3);
            } else {
                stmt.bindString(3, description);
            }

            if (url == null) {
                stmt.bindNull(4);
            } else {
                stmt.bindString(4, url);
            }

            if (webUrl == null) {
                stmt.bindNull(5);
            } else {
                stmt.bindString(5, webUrl);
            }

            // favorite takes position 6, which pushes the id to position 7.
            stmt.bindLong(6, isFavorites);
            if (id == null) {
                stmt.bindNull(7);
            } else {
                stmt.bindString(7, id);
            }

            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Released after endTransaction in finally, so the statement goes back on success and
            // on failure.
            updateStationFavoriteStatement.release(stmt);
        }

    }

    /**
     * Mirror of getNonFavoriteStationsLive with favorite = 1. Each call builds its own query,
     * observer and LiveData.
     */
    @Override
    public LiveData<List<Station>> getFavoriteStationsLive() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from station_table WHERE favorite = 1 ORDER by name ASC", 0);
        return new ComputableLiveData<List<Station>>() {
            private InvalidationTracker.Observer observer;

            @Override
            protected List<Station> compute() {
                return this.loadStations();
            }

            protected List<Station> loadStations() {
                if (this.observer == null) {
                    // Watches the whole station_table, so edits to non-favorite rows also trigger
                    // a reload here.
                    this.observer = new InvalidationTracker.Observer("station_table") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            invalidate();
                        }
                    };
                    StationDataAccess.this.database.getInvalidationTracker().addWeakObserver(this.observer);
                }

                Cursor cursor = StationDataAccess.this.database.query(query);
                List<Station> stations;
                try {
                    int cursorIndexOfId = cursor.getColumnIndexOrThrow("id");
                    int cursorIndexOfName = cursor.getColumnIndexOrThrow("name");
                    int cursorIndexOfStationImageUrl = cursor.getColumnIndexOrThrow("stationImageUrl");
                    int cursorIndexOfDescription = cursor.getColumnIndexOrThrow("description");
                    int cursorIndexOfUrl = cursor.getColumnIndexOrThrow("url");
                    int cursorIndexOfFavorite = cursor.getColumnIndexOrThrow("favorite");
                    int cursorIndexOfWebUrl = cursor.getColumnIndexOrThrow("webUrl");
                    List<Station> result = new ArrayList<>(cursor.getCount());

                    while (cursor.moveToNext()) {
                        Station _item = new Station();
                        _item.setId(cursor.getString(cursorIndexOfId));
                        _item.setName(cursor.getString(cursorIndexOfName));
                        _item.setStationImageUrl(cursor.getString(cursorIndexOfStationImageUrl));
                        _item.setDescription(cursor.getString(cursorIndexOfDescription));
                        _item.setUrl(cursor.getString(cursorIndexOfUrl));
                        _item.setFavorite(cursor.getInt(cursorIndexOfFavorite));
                        _item.setWebUrl(cursor.getString(cursorIndexOfWebUrl));
                        result.add(_item);
                    }

                    stations = result;
                } finally {
                    // Closed on every load, even if a column lookup throws.
                    cursor.close();
                }

                return stations;
            }

            @Override
            protected void finalize() {
                // Frees the shared query only once this LiveData object is collected.
                query.release();
            }
        }.getLiveData();
    }

    /**
     * Deletes the row with this id inside a transaction. A null or unknown id matches no row and
     * deletes nothing.
     */
    @Override
    public void deleteStation(String id) {
        SupportSQLiteStatement stmt = this.deleteStationStatement.acquire();
        this.database.beginTransaction();

        try {
            if (id == null) {
                stmt.bindNull(1);
            } else {
                stmt.bindString(1, id);
            }

            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            deleteStationStatement.release(stmt);
        }

    }

    /**
     * One-shot read of every station, favorites and not, sorted by name. An empty table gives an
     * empty list.
     */
    @Override
    public List<Station> getAllStations() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from station_table ORDER By name ASC", 0);
        Cursor cursor = this.database.query(query);

        List<Station> stations;
        try {
            int cursorIndexOfId = cursor.getColumnIndexOrThrow("id");
            int cursorIndexOfName = cursor.getColumnIndexOrThrow("name");
            int cursorIndexOfStationImageUrl = cursor.getColumnIndexOrThrow("stationImageUrl");
            int cursorIndexOfDescription = cursor.getColumnIndexOrThrow("description");
            int cursorIndexOfUrl = cursor.getColumnIndexOrThrow("url");
            int cursorIndexOfFavorite = cursor.getColumnIndexOrThrow("favorite");
            int cursorIndexOfWebUrl = cursor.getColumnIndexOrThrow("webUrl");
            List<Station> result = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
                Station _item = new Station();
                _item.setId(cursor.getString(cursorIndexOfId));
                _item.setName(cursor.getString(cursorIndexOfName));
                _item.setStationImageUrl(cursor.getString(cursorIndexOfStationImageUrl));
                _item.setDescription(cursor.getString(cursorIndexOfDescription));
                _item.setUrl(cursor.getString(cursorIndexOfUrl));
                _item.setFavorite(cursor.getInt(cursorIndexOfFavorite));
                _item.setWebUrl(cursor.getString(cursorIndexOfWebUrl));
                result.add(_item);
            }

            stations = result;
        } finally {
            cursor.close();
            // Released here because this query is used only once.
            query.release();
        }

        return stations;
    }
}
