/*
 * Maps Alarm objects to rows of alarm_tb through Room's RoomDatabase. Insert, delete and update
 * use statements prepared once in the constructor and reused on every call, while each read builds
 * a RoomSQLiteQuery and copies every cursor row into a new Alarm, one column at a time, in the
 * same order as the seven fields. observeAll returns LiveData that runs its query again whenever
 * the invalidation tracker reports a change to alarm_tb, so writes made through this class reach
 * its observers without any extra call.
 */
package app.crypto;

import android.arch.lifecycle.LiveData;
import android.database.Cursor;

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

/**
 * Each write runs between __db.beginTransaction() and __db.endTransaction(), and __db.setTransactionSuccessful() is reached only if the statement did
 * not throw. Every cursor is closed in finally.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public class AlarmDaoImpl implements AlarmDao {
  private final RoomDatabase __db;

  // Binds the seven fields of one Alarm into the INSERT OR REPLACE statement below; insert reuses
  // it on every call.
  private final EntityInsertionAdapter __insertionAdapterOfAlarm;

  // Delete and update statements are each compiled once and shared; every call must pair acquire
  // with release so the next call can reuse the statement.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  public AlarmDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAlarm = new EntityInsertionAdapter<Alarm>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an unset id (the int default 0) as NULL rather than 0. With OR
        // REPLACE, an Alarm whose id matches an existing row overwrites that row instead of
        // failing.
        return "INSERT OR REPLACE INTO `alarm_tb`(`id`,`active`,`createtime`,`alerttime`,`alarmtime`,`repeattype`,`foreignkey`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Alarm value) {
        // Bind positions 1 to 7 must match the column order in createQuery; the int getters are
        // widened to long by bindLong.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getActive());
        stmt.bindLong(3, value.getCreateTime());
        stmt.bindLong(4, value.getAlertTime());
        stmt.bindLong(5, value.getAlarmTime());
        stmt.bindLong(6, value.getRepeatType());
        // bindString must not be given null, so a missing foreign key is written as SQL NULL
        // instead.
        if (value.getForeignKey() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getForeignKey());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single placeholder is the id, bound at position 1 by delete.
        final String _query = "DELETE from alarm_tb WHERE id =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SET comes before WHERE, so the six values take positions 1 to 6 and the id takes
        // position 7; update binds them in exactly this order.
        final String _query = "UPDATE alarm_tb SET active =?, createtime =?, alerttime =?, alarmtime=?,repeattype =?,foreignkey =? WHERE id=?";
        return _query;
      }
    };
  }

  @Override
  public long insert(Alarm alarm) {
    // setTransactionSuccessful() is only reached when the insert did not throw; endTransaction() runs in finally either way.
    __db.beginTransaction();
    try {
      // Returns the row id of the written row. For an Alarm with id 0 this is the id the database
      // assigned, which InsertAlarmTask passes on to its callback.
      long _result = __insertionAdapterOfAlarm.insertAndReturnId(alarm);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<Alarm>> observeAll() {
    final String _sql = "SELECT * from alarm_tb";
    // Zero arguments: the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query object lives as long as this LiveData and is released in finalize, not after each
    // compute, because compute runs again on every invalidation.
    return new ComputableLiveData<List<Alarm>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<Alarm> compute() {
        // The table observer is registered only once, on the first compute, for alarm_tb; its
        // onInvalidated callback calls invalidate().
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("alarm_tb") {
              @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          // The tracker holds the observer only weakly; the _observer field keeps it reachable for
          // as long as this LiveData object exists.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up by name once per query; getColumnIndexOrThrow throws
          // IllegalArgumentException if a column is missing from the table.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("active");
          final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createtime");
          final int _cursorIndexOfAlertTime = _cursor.getColumnIndexOrThrow("alerttime");
          final int _cursorIndexOfAlarmTime = _cursor.getColumnIndexOrThrow("alarmtime");
          final int _cursorIndexOfRepeatType = _cursor.getColumnIndexOrThrow("repeattype");
          final int _cursorIndexOfForeignKey = _cursor.getColumnIndexOrThrow("foreignkey");
          // Sized from the row count; an empty table gives an empty list, never null.
          final List<Alarm> _result = new ArrayList<Alarm>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Alarm _item;
            _item = new Alarm();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpActive;
            _tmpActive = _cursor.getInt(_cursorIndexOfActive);
            _item.setActive(_tmpActive);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _item.setCreateTime(_tmpCreateTime);
            final long _tmpAlertTime;
            _tmpAlertTime = _cursor.getLong(_cursorIndexOfAlertTime);
            _item.setAlertTime(_tmpAlertTime);
            final int _tmpAlarmTime;
            _tmpAlarmTime = _cursor.getInt(_cursorIndexOfAlarmTime);
            _item.setAlarmTime(_tmpAlarmTime);
            final int _tmpRepeatType;
            _tmpRepeatType = _cursor.getInt(_cursorIndexOfRepeatType);
            _item.setRepeatType(_tmpRepeatType);
            final String _tmpForeignKey;
            // A NULL foreignkey comes back from getString as null and is stored in the Alarm
            // unchanged.
            _tmpForeignKey = _cursor.getString(_cursorIndexOfForeignKey);
            _item.setForeignKey(_tmpForeignKey);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Hands the shared query object back to Room's pool once this LiveData is
        // garbage-collected.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public void delete(int id) {
    // The statement is acquired before the transaction and handed back through release(_stmt) in
    // finally, after endTransaction().
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      // Binding happens inside the try, so if it throws, endTransaction and release still run in
      // finally.
      _stmt.bindLong(1, id);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Until release runs, a second delete would not get the shared statement back from acquire.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void update(int id, int active, long createTime, long alerttime, int alarmtime,
      long repeatType, String foreignKey) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    __db.beginTransaction();
    try {
      // Positions 1 to 6 fill the SET list and the id goes last, at 7, matching the WHERE clause.
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, active);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, createTime);
      _argIndex = 3;
      _stmt.bindLong(_argIndex, alerttime);
      _argIndex = 4;
      _stmt.bindLong(_argIndex, alarmtime);
      _argIndex = 5;
      _stmt.bindLong(_argIndex, repeatType);
      _argIndex = 6;
      if (foreignKey == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, foreignKey);
      }
      _argIndex = 7;
      _stmt.bindLong(_argIndex, id);
      // The count of changed rows is dropped; an id with no row changes nothing and throws
      // nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdate.release(_stmt);
    }
  }

  @Override
  public List<Alarm> getAllSync() {
    // Runs the query on the caller's thread; AlarmRepository calls it from doInBackground.
    final String _sql = "SELECT * from alarm_tb";
    // Used once, so the statement is released through release() in finally together with the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("active");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createtime");
      final int _cursorIndexOfAlertTime = _cursor.getColumnIndexOrThrow("alerttime");
      final int _cursorIndexOfAlarmTime = _cursor.getColumnIndexOrThrow("alarmtime");
      final int _cursorIndexOfRepeatType = _cursor.getColumnIndexOrThrow("repeattype");
      final int _cursorIndexOfForeignKey = _cursor.getColumnIndexOrThrow("foreignkey");
      final List<Alarm> _result = new ArrayList<Alarm>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Alarm _item;
        _item = new Alarm();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpActive;
        _tmpActive = _cursor.getInt(_cursorIndexOfActive);
        _item.setActive(_tmpActive);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final long _tmpAlertTime;
        _tmpAlertTime = _cursor.getLong(_cursorIndexOfAlertTime);
        _item.setAlertTime(_tmpAlertTime);
        final int _tmpAlarmTime;
        _tmpAlarmTime = _cursor.getInt(_cursorIndexOfAlarmTime);
        _item.setAlarmTime(_tmpAlarmTime);
        final int _tmpRepeatType;
        _tmpRepeatType = _cursor.getInt(_cursorIndexOfRepeatType);
        _item.setRepeatType(_tmpRepeatType);
        final String _tmpForeignKey;
        _tmpForeignKey = _cursor.getString(_cursorIndexOfForeignKey);
        _item.setForeignKey(_tmpForeignKey);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Alarm getById(int id) {
    final String _sql = "SELECT * from alarm_tb WHERE id =?";
    // One argument: the id placeholder, bound on the next lines.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("active");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createtime");
      final int _cursorIndexOfAlertTime = _cursor.getColumnIndexOrThrow("alerttime");
      final int _cursorIndexOfAlarmTime = _cursor.getColumnIndexOrThrow("alarmtime");
      final int _cursorIndexOfRepeatType = _cursor.getColumnIndexOrThrow("repeattype");
      final int _cursorIndexOfForeignKey = _cursor.getColumnIndexOrThrow("foreignkey");
      final Alarm _result;
      // Only the first matching row is read; when moveToFirst returns false, no row has this id.
      if(_cursor.moveToFirst()) {
        _result = new Alarm();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpActive;
        _tmpActive = _cursor.getInt(_cursorIndexOfActive);
        _result.setActive(_tmpActive);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.setCreateTime(_tmpCreateTime);
        final long _tmpAlertTime;
        _tmpAlertTime = _cursor.getLong(_cursorIndexOfAlertTime);
        _result.setAlertTime(_tmpAlertTime);
        final int _tmpAlarmTime;
        _tmpAlarmTime = _cursor.getInt(_cursorIndexOfAlarmTime);
        _result.setAlarmTime(_tmpAlarmTime);
        final int _tmpRepeatType;
        _tmpRepeatType = _cursor.getInt(_cursorIndexOfRepeatType);
        _result.setRepeatType(_tmpRepeatType);
        final String _tmpForeignKey;
        _tmpForeignKey = _cursor.getString(_cursorIndexOfForeignKey);
        _result.setForeignKey(_tmpForeignKey);
      } else {
        // A missing id yields null, which GetAlarmTask reports through onFail.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
