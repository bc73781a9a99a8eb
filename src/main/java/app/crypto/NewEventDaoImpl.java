/*
 * Implements NewEventDao on a RoomDatabase. The constructor prepares one insertion adapter and two
 * reusable delete statements. Each write runs in its own transaction that is marked successful
 * only after its statement ran, so an exception rolls it back in the finally block. observeAll
 * returns LiveData whose compute step queries the whole table and, on its first run, registers an
 * invalidation observer, so any later write to new_event_table triggers a fresh query. Null string
 * fields are bound as SQL NULL, and cursor columns are looked up by name.
 */
package app.crypto;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.zenravan.studio.radio.model.new_event.NewEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Maps new_event_table rows to NewEvent objects, in the same form as AlarmDaoImpl.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public class NewEventDaoImpl implements NewEventDao {
  private final RoomDatabase __db;

  // Turns one NewEvent into one INSERT OR REPLACE row; built once here and reused by every insert.
  private final EntityInsertionAdapter<NewEvent> __insertionAdapterOfNewEvent;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByType;

  public NewEventDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // createQuery supplies the SQL, and bind fills its seven placeholders in column order for each
    // entity.
    this.__insertionAdapterOfNewEvent = new EntityInsertionAdapter<NewEvent>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a new event gets a fresh id.
        return "INSERT OR REPLACE INTO `new_event_table`(`id`,`name`,`eventImageUrl`,`description`,`url`,`webUrl`,`type`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewEvent value) {
        // The id is always bound as a number, so the nullif in the SQL decides: an event with id 0
        // gets a new row id from the table, while an event with id 42 replaces any existing row
        // 42.
        stmt.bindLong(1, value.getId());
        // bindString is only called for non-null values because Android's SQLite binding rejects a
        // null string; NULL is bound explicitly instead.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getEventImageUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEventImageUrl());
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
        if (value.getWebUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getWebUrl());
        }
        if (value.getType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getType());
        }
      }
    };
    // A shared statement is compiled once and handed out through acquire and release, so repeated
    // deleteAll calls reuse it.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE from new_event_table";
      }
    };
    this.__preparedStmtOfDeleteByType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE from new_event_table WHERE type =?";
      }
    };
  }

  @Override
  public long insert(NewEvent newEvent) {
    // setTransactionSuccessful is reached only if the insert did not throw, so endTransaction in
    // finally commits on success and rolls back otherwise.
    __db.beginTransaction();
    try {
      // This is the row id SQLite used, for example the newly assigned id when the event's id was
      // 0.
      long _result = __insertionAdapterOfNewEvent.insertAndReturnId(newEvent);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<NewEvent>> observeAll() {
    final String _sql = "SELECT * from new_event_table";
    // The query has zero bind arguments and is acquired once per LiveData; it is kept for that
    // object's whole life and given back only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<NewEvent>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<NewEvent> compute() {
        // The observer is created and registered only on the first compute, so later recomputes
        // never add a second one.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("new_event_table") {
            // Any change to new_event_table marks the LiveData stale, which makes compute run
            // again and deliver a fresh list.
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          // The observer is registered weakly, so the tracker does not keep it alive; the
          // _observer field keeps it reachable for as long as this LiveData exists.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // getColumnIndexOrThrow throws if a column is missing, so a table without any of these
          // seven columns fails here instead of filling objects with wrong data.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfEventImageUrl = _cursor.getColumnIndexOrThrow("eventImageUrl");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
          final int _cursorIndexOfWebUrl = _cursor.getColumnIndexOrThrow("webUrl");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          // The list is sized to the row count; an empty table gives an empty list, never null.
          final List<NewEvent> _result = new ArrayList<NewEvent>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final NewEvent _item = new NewEvent();
            // getString returns null for NULL cells, so nullable columns come back as null fields.
            _item.setId(_cursor.getLong(_cursorIndexOfId));
            _item.setName(_cursor.getString(_cursorIndexOfName));
            _item.setEventImageUrl(_cursor.getString(_cursorIndexOfEventImageUrl));
            _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
            _item.setUrl(_cursor.getString(_cursorIndexOfUrl));
            _item.setWebUrl(_cursor.getString(_cursorIndexOfWebUrl));
            _item.setType(_cursor.getString(_cursorIndexOfType));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is given back when this LiveData source is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction and released in finally after the
    // transaction ends, so it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteByType(String type) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByType.acquire();
    __db.beginTransaction();
    try {
      // A null type is bound as SQL NULL, and "type = NULL" is never true in SQL, so that call
      // deletes nothing.
      if (type == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, type);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByType.release(_stmt);
    }
  }
}
