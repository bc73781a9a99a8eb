/*
 * Implements SportDao by hand against a Room database, mapping Sport objects to rows of the
 * sport_db table and back. The constructor builds three reusable pieces: an insert-or-replace
 * adapter plus shared delete and update statements. Each write wraps one of them in a transaction
 * and returns any shared statement afterwards. Reads copy each cursor row into a new Sport using
 * the same ten columns. observeAll returns LiveData that reruns its query whenever sport_db is
 * invalidated, while getById and getAll read once. Bind positions in each method must match the
 * placeholder order of its SQL string.
 */
package app.crypto;

import android.arch.lifecycle.LiveData;
import android.database.Cursor;

import com.zenravan.studio.radio.model.sport.Sport;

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

public class SportDataAccess implements SportDao {
    /**
     * Holds the database itself. Every transaction, query and invalidation-tracker call in this
     * class goes through it.
     */
    private final RoomDatabase sportInsertAdapter;
    /**
     * The insert adapter. It binds a Sport to the ten placeholders of the INSERT OR REPLACE query
     * below.
     */
    private final EntityInsertionAdapter<Sport> sportDatabaseDao;
    /**
     * Shared statements are compiled once and reused: acquire() hands one out and release() gives
     * it back, so every acquire needs a matching release.
     */
    private final SharedSQLiteStatement deleteSportStatement;
    /**
     * Used only by update(), which binds the nine SET values first and the id last.
     */
    private final SharedSQLiteStatement updateSportStatement;

    /**
     * Only prepares the adapter and statements; no SQL runs until a method is called.
     */
    public SportDataAccess(final RoomDatabase database) {
        this.sportInsertAdapter = database;
        this.sportDatabaseDao = new EntityInsertionAdapter<Sport>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE makes an insert with an existing id overwrite that row instead of
                // failing, so insert also acts as an update of the whole row.
                return "INSERT OR REPLACE INTO `sport_db`(`id`,`homeName`,`homeImgUrl`,`homeGold`,`awayName`,`awayImgUrl`,`awayGold`,`league`,`time`,`sourceVideoUrl`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Sport value) {
                stmt.bindLong(1, value.getId());
                if (value.getHomeName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getHomeName());
                }

                if (value.getHomeImgUrl() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getHomeImgUrl());
                }

                stmt.bindLong(4, value.getHomeGold());
                if (value.getAwayName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getAwayName());
                }

                if (value.getAwayImgUrl() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getAwayImgUrl());
                }

                stmt.bindLong(7, value.getAwayGold());
                if (value.getLeague() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getLeague());
                }

                if (value.getTime() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getTime());
                }

                if (value.getSourceVideoUrl() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getSourceVideoUrl());
                }

            }
        };

        this.deleteSportStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE from sport_db WHERE id =?";
            }
        };

        this.updateSportStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE sport_db SET homeName=?,homeImgUrl=?,homeGold=?,awayName=?,awayImgUrl=?,awayGold=?,league=?,time=?,sourceVideoUrl =? WHERE id =?";
            }
        };

    }

    /**
     * Returns the row id reported by insertAndReturnId. With OR REPLACE, an existing id gives a
     * replaced row rather than an error.
     */
    @Override
    public long insert(Sport sport) {
        // beginTransaction() is matched by endTransaction() in the finally block, so endTransaction() runs even when the insert throws. setTransactionSuccessful()
        // is reached only when the insert returned normally.
        this.sportInsertAdapter.beginTransaction();
        try {
            long returnId = this.sportDatabaseDao.insertAndReturnId(sport);
            this.sportInsertAdapter.setTransactionSuccessful();
            return returnId;
        } finally {
            this.sportInsertAdapter.endTransaction();
        }
    }

    /**
     * Returns LiveData over all rows, sorted by league descending in text order, so "Serie A"
     * comes before "La Liga". The list is computed when the LiveData needs it and recomputed after
     * each change to sport_db.
     */
    @Override
    public LiveData<List<Sport>> observeAll() {
        // Acquired once per observeAll call, so each returned LiveData owns its own query, which
        // has no bound arguments.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from sport_db ORDER By league DESC", 0);
        return new ComputableLiveData<List<Sport>>() {
            // Created on the first compute and kept in a field. The tracker holds it only weakly,
            // so this field is what keeps invalidation working while the LiveData lives.
            private InvalidationTracker.Observer observer;

            @Override
            protected List<Sport> compute() {
                return this.loadSports();
            }

            protected List<Sport> loadSports() {
                // The null check registers the observer once, however many times compute runs.
                if (this.observer == null) {
                    this.observer = new InvalidationTracker.Observer("sport_db") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            // invalidate() belongs to the enclosing ComputableLiveData. It marks
                            // the data stale and triggers a fresh compute, which reads the table
                            // again.
                            invalidate();
                        }
                    };
                    // A weak registration lets the observer drop out once this LiveData is garbage
                    // collected, so no explicit removal is needed.
                    SportDataAccess.this.sportInsertAdapter.getInvalidationTracker().addWeakObserver(this.observer);
                }

                Cursor cursor = SportDataAccess.this.sportInsertAdapter.query(query);
                List<Sport> sports;
                try {
                    // Indexes are looked up by name once per load, so the loop does not depend on
                    // the column order of SELECT *. A missing column makes getColumnIndexOrThrow
                    // throw IllegalArgumentException.
                    int cursorIndexOfId = cursor.getColumnIndexOrThrow("id");
                    int cursorIndexOfHomeName = cursor.getColumnIndexOrThrow("homeName");
                    int cursorIndexOfHomeImgUrl = cursor.getColumnIndexOrThrow("homeImgUrl");
                    int cursorIndexOfHomeGold = cursor.getColumnIndexOrThrow("homeGold");
                    int cursorIndexOfAwayName = cursor.getColumnIndexOrThrow("awayName");
                    int cursorIndexOfAwayImgUrl = cursor.getColumnIndexOrThrow("awayImgUrl");
                    int cursorIndexOfAwayGold = cursor.getColumnIndexOrThrow("awayGold");
                    int cursorIndexOfLeague = cursor.getColumnIndexOrThrow("league");
                    int cursorIndexOfTime = cursor.getColumnIndexOrThrow("time");
                    int cursorIndexOfSourceVideoUrl = cursor.getColumnIndexOrThrow("sourceVideoUrl");
                    // Sized to the row count up front. An empty table yields an empty list, never
                    // null.
                    ArrayList<Sport> videoList = new ArrayList<Sport>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        Sport sport = new Sport();
                        sport.setId(cursor.getInt(cursorIndexOfId));
                        sport.setHomeName(cursor.getString(cursorIndexOfHomeName));
                        sport.setHomeImgUrl(cursor.getString(cursorIndexOfHomeImgUrl));
                        sport.setHomeGold(cursor.getInt(cursorIndexOfHomeGold));
                        sport.setAwayName(cursor.getString(cursorIndexOfAwayName));
                        sport.setAwayImgUrl(cursor.getString(cursorIndexOfAwayImgUrl));
                        sport.setAwayGold(cursor.getInt(cursorIndexOfAwayGold));
                        sport.setLeague(cursor.getString(cursorIndexOfLeague));
                        sport.setTime(cursor.getString(cursorIndexOfTime));
                        sport.setSourceVideoUrl(cursor.getString(cursorIndexOfSourceVideoUrl));
                        videoList.add(sport);
                    }

                    sports = videoList;
                } finally {
                    // The cursor is closed on every load, including when a column lookup throws.
                    cursor.close();
                }

                return sports;
            }

            @Override
            protected void finalize() {
                // query.release() is left to finalize because the same query object is run on every
                // reload. The one-shot reads call it in their finally block instead.
                query.release();
            }
        }.getLiveData();
    }

    /**
     * Deletes the row with this id. An id with no row deletes nothing and does not throw.
     */
    @Override
    public void deleteById(int sportId) {
        // The statement is taken before beginTransaction() and handed back with release(stmt) in the finally block,
        // after endTransaction(), on both success and failure.
        SupportSQLiteStatement stmt = this.deleteSportStatement.acquire();
        this.sportInsertAdapter.beginTransaction();

        try {
            stmt.bindLong(1, sportId);
            // The affected-row count is discarded, so callers cannot tell whether a row existed.
            stmt.executeUpdateDelete();
            this.sportInsertAdapter.setTransactionSuccessful();
        } finally {
            this.sportInsertAdapter.endTransaction();
            this.deleteSportStatement.release(stmt);
        }

    }

    /**
     * Overwrites every non-id column of the row with the given id. A null string argument stores
     * NULL rather than keeping the old value, and a missing id changes no row and inserts nothing.
     */
    @Override
    public void update(int id, String homeName, String homeImgUrl, int homeGold, String awayName, String awayImgUrl, int awayGold, String league, String time, String videoSource) {
        SupportSQLiteStatement stmt = this.updateSportStatement.acquire();
        this.sportInsertAdapter.beginTransaction();

        try {
            if (homeName == null) {
                stmt.bindNull(1);
            } else {
                stmt.bindString(1, homeName);
            }

            if (homeImgUrl == null) {
                stmt.bindNull(2);
            } else {
                stmt.bindString(2, homeImgUrl);
            }

            stmt.bindLong(3, homeGold);
            if (awayName == null) {
                stmt.bindNull(4);
            } else {
                stmt.bindString(4, awayName);
            }

            if (awayImgUrl == null) {
                stmt.bindNull(5);
            } else {
                stmt.bindString(5, awayImgUrl);
            }

            stmt.bindLong(6, awayGold);
            if (league == null) {
                stmt.bindNull(7);
            } else {
                stmt.bindString(7, league);
            }

            if (time == null) {
                stmt.bindNull(8);
            } else {
                stmt.bindString(8, time);
            }

            if (videoSource == null) {
                stmt.bindNull(9);
            } else {
                stmt.bindString(9, videoSource);
            }

            // The id goes last, at position 10, matching the WHERE clause after the nine SET
            // columns.
            stmt.bindLong(10, id);
            stmt.executeUpdateDelete();
            this.sportInsertAdapter.setTransactionSuccessful();
        } finally {
            this.sportInsertAdapter.endTransaction();
            // Released after endTransaction in finally, so the statement goes back whether the
            // update succeeded or threw.
            updateSportStatement.release(stmt);
        }

    }

    /**
     * Single-row read. It returns the first matching row as a new Sport, or null when no row has
     * this id.
     */
    @Override
    public Sport getById(int sportId) {
        // The second argument is the number of ? placeholders; bindLong fills slot 1 before the
        // query runs.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from sport_db WHERE id =?", 1);
        query.bindLong(1, sportId);
        Cursor cursor = this.sportInsertAdapter.query(query);

        Sport found;
        try {
            int cursorIndexOfId = cursor.getColumnIndexOrThrow("id");
            int cursorIndexOfHomeName = cursor.getColumnIndexOrThrow("homeName");
            int cursorIndexOfHomeImgUrl = cursor.getColumnIndexOrThrow("homeImgUrl");
            int cursorIndexOfHomeGold = cursor.getColumnIndexOrThrow("homeGold");
            int cursorIndexOfAwayName = cursor.getColumnIndexOrThrow("awayName");
            int cursorIndexOfAwayImgUrl = cursor.getColumnIndexOrThrow("awayImgUrl");
            int cursorIndexOfAwayGold = cursor.getColumnIndexOrThrow("awayGold");
            int cursorIndexOfLeague = cursor.getColumnIndexOrThrow("league");
            int cursorIndexOfTime = cursor.getColumnIndexOrThrow("time");
            int cursorIndexOfSourceVideoUrl = cursor.getColumnIndexOrThrow("sourceVideoUrl");
            Sport sport;
            // moveToFirst is false for an empty cursor, which gives the null result.
            if (cursor.moveToFirst()) {
                sport = new Sport();
                sport.setId(cursor.getInt(cursorIndexOfId));
                sport.setHomeName(cursor.getString(cursorIndexOfHomeName));
                sport.setHomeImgUrl(cursor.getString(cursorIndexOfHomeImgUrl));
                sport.setHomeGold(cursor.getInt(cursorIndexOfHomeGold));
                sport.setAwayName(cursor.getString(cursorIndexOfAwayName));
                sport.setAwayImgUrl(cursor.getString(cursorIndexOfAwayImgUrl));
                sport.setAwayGold(cursor.getInt(cursorIndexOfAwayGold));
                sport.setLeague(cursor.getString(cursorIndexOfLeague));
                sport.setTime(cursor.getString(cursorIndexOfTime));
                sport.setSourceVideoUrl(cursor.getString(cursorIndexOfSourceVideoUrl));
            } else {
                sport = null;
            }

            found = sport;
        } finally {
            cursor.close();
            query.release();
        }

        return found;
    }

    /**
     * One-shot snapshot of every row, ordered by id ascending. Unlike observeAll it neither sorts
     * by league nor updates later, and an empty table gives an empty list.
     */
    @Override
    public List<Sport> getAll() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from sport_db ORDER By id ASC", 0);
        Cursor cursor = this.sportInsertAdapter.query(query);

        List<Sport> sports;
        try {
            int cursorIndexOfId = cursor.getColumnIndexOrThrow("id");
            int cursorIndexOfHomeName = cursor.getColumnIndexOrThrow("homeName");
            int cursorIndexOfHomeImgUrl = cursor.getColumnIndexOrThrow("homeImgUrl");
            int cursorIndexOfHomeGold = cursor.getColumnIndexOrThrow("homeGold");
            int cursorIndexOfAwayName = cursor.getColumnIndexOrThrow("awayName");
            int cursorIndexOfAwayImgUrl = cursor.getColumnIndexOrThrow("awayImgUrl");
            int cursorIndexOfAwayGold = cursor.getColumnIndexOrThrow("awayGold");
            int cursorIndexOfLeague = cursor.getColumnIndexOrThrow("league");
            int cursorIndexOfTime = cursor.getColumnIndexOrThrow("time");
            int cursorIndexOfSourceVideoUrl = cursor.getColumnIndexOrThrow("sourceVideoUrl");
            // Presized to the cursor's row count, so the list never has to grow during the loop.
            List<Sport> result = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
                Sport _item = new Sport();
                _item.setId(cursor.getInt(cursorIndexOfId));
                _item.setHomeName(cursor.getString(cursorIndexOfHomeName));
                _item.setHomeImgUrl(cursor.getString(cursorIndexOfHomeImgUrl));
                _item.setHomeGold(cursor.getInt(cursorIndexOfHomeGold));
                _item.setAwayName(cursor.getString(cursorIndexOfAwayName));
                _item.setAwayImgUrl(cursor.getString(cursorIndexOfAwayImgUrl));
                _item.setAwayGold(cursor.getInt(cursorIndexOfAwayGold));
                _item.setLeague(cursor.getString(cursorIndexOfLeague));
                _item.setTime(cursor.getString(cursorIndexOfTime));
                _item.setSourceVideoUrl(cursor.getString(cursorIndexOfSourceVideoUrl));
                result.add(_item);
            }

            sports = result;
        } finally {
            cursor.close();
            query.release();
        }

        return sports;
    }
}
