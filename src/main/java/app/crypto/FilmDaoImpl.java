/*
 * Implements FilmDao on Room. Inserts and updates bind Film values into SQL statements inside
 * transactions, and queries turn cursor rows into Film objects through readFilms. observeAll
 * returns LiveData that runs the query again whenever film_table changes. Shared statements are
 * acquired for each call and released in finally blocks so they can be reused.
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

import com.zenravan.studio.radio.model.film.Film;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Maps film_table rows to Film objects, in the same form as AlarmDaoImpl.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public class FilmDaoImpl implements FilmDao {
  private final RoomDatabase __db;

  // Built once and reused for every insert; it binds a Film's fields to the four placeholders.
  private final EntityInsertionAdapter<Film> __insertionAdapterOfFilm;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  public FilmDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFilm = new EntityInsertionAdapter<Film>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that inserting a Film whose id already exists overwrites that row
        // instead of failing.
        return "INSERT OR REPLACE INTO `film_table`(`id`,`name`,`imageUrl`,`url`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Film value) {
        // The binding order follows the column list: id 1, name 2, imageUrl 3, url 4. Null strings
        // become SQL NULL.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImageUrl());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUrl());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE from film_table WHERE id =?";
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The parameters come in the order name, imageUrl, url, id, and update binds them in that
        // order.
        return "UPDATE film_table SET name =?, imageUrl =?, url =? WHERE id =?";
      }
    };
  }

  @Override
  public long insert(Film film) {
    // If an exception skips setTransactionSuccessful, endTransaction rolls the insert back.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfFilm.insertAndReturnId(film);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<Film>> observeAll() {
    final String _sql = "SELECT * from film_table";
    // The query is acquired once and reused for every recompute, so it is released only in
    // finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<Film>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<Film> compute() {
        // The observer is registered on the first compute, not at construction, so nothing is
        // observed until the LiveData first computes.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("film_table") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // invalidate() makes the LiveData run compute() again and deliver the new list.
              invalidate();
            }
          };
          // The tracker holds this observer weakly, and the _observer field keeps it alive for as
          // long as this ComputableLiveData exists.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          return readFilms(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public List<Film> getAll() {
    final String _sql = "SELECT * from film_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs on the calling thread, and Room rejects queries on the main thread unless the database
    // allows them.
    final Cursor _cursor = __db.query(_statement);
    try {
      return readFilms(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void delete(int id) {
    // The shared statement has to be released in finally so that later calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      _stmt.bindLong(1, id);
      // An id with no row deletes nothing and raises no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void update(int filmId, String name, String imageUrl, String url) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    __db.beginTransaction();
    try {
      if (name == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, name);
      }
      if (imageUrl == null) {
        _stmt.bindNull(2);
      } else {
        _stmt.bindString(2, imageUrl);
      }
      if (url == null) {
        _stmt.bindNull(3);
      } else {
        _stmt.bindString(3, url);
      }
      _stmt.bindLong(4, filmId);
      // An id with no row changes nothing. Values passed as null are stored as NULL rather than
      // left unchanged.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdate.release(_stmt);
    }
  }

  @Override
  public Film getById(int id) {
    final String _sql = "SELECT * from film_table WHERE id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<Film> _films = readFilms(_cursor);
      // A missing id gives null.
      return _films.isEmpty() ? null : _films.get(0);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private static List<Film> readFilms(Cursor _cursor) {
    // Column indices are looked up once by name, and getColumnIndexOrThrow throws
    // IllegalArgumentException if a column is absent.
    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
    final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
    final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("imageUrl");
    final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
    // An empty cursor gives an empty list, never null.
    final List<Film> _result = new ArrayList<Film>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      final Film _item = new Film();
      _item.setId(_cursor.getInt(_cursorIndexOfId));
      _item.setName(_cursor.getString(_cursorIndexOfName));
      _item.setImageUrl(_cursor.getString(_cursorIndexOfImageUrl));
      _item.setUrl(_cursor.getString(_cursorIndexOfUrl));
      _result.add(_item);
    }
    return _result;
  }
}
