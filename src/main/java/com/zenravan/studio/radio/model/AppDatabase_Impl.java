/*
 * Supplies the Room database for five tables. createOpenHelper wraps a schema-version-6 delegate
 * that creates, drops and checks those tables, createInvalidationTracker watches the same five
 * names, and clearAllTables empties them in one transaction. The delegate's onOpen stores the live
 * connection in mDatabase before any registered callback runs. Each DAO getter builds its DAO on
 * the first call, passing this database, and caches it so later calls return the same instance.
 * Table names, column definitions and the identity hash are repeated across several methods and
 * must stay in step.
 */
package com.zenravan.studio.radio.model;

import java.util.HashMap;
import java.util.HashSet;

import app.crypto.AlarmDao;
import app.crypto.AlarmDaoImpl;
import app.crypto.FilmDao;
import app.crypto.FilmDaoImpl;
import app.crypto.NewEventDao;
import app.crypto.NewEventDaoImpl;
import app.crypto.SportDao;
import app.crypto.SportDataAccess;
import app.crypto.StationDao;
import app.crypto.StationDataAccess;
import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

@SuppressWarnings("unchecked")
public class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO field stays null until its getter first runs. volatile lets the getter's unlocked
   * null check see an object that another thread fully built inside the synchronized block.
   */
  private volatile StationDao stationDao;

  private volatile AlarmDao alarmDao;

  private volatile SportDao sportDao;

  private volatile FilmDao filmDao;

  private volatile NewEventDao newEventDao;

  /**
   * Builds a RoomOpenHelper around the delegate below. It is then set as the callback of a
   * SupportSQLiteOpenHelper that the factory in configuration creates, using that configuration's
   * context and database name.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The create statements in createAllTables, the drops in dropAllTables and the expected shapes in
    // validateMigration must describe the same five tables. A column changed in one place and not
    // the others makes validateMigration throw.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
      // IF EXISTS keeps each drop from failing when a table is absent, so this also works on a
      // partly built file.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Every row in these five tables is lost here. Order among the drops does not matter,
        // because validateMigration expects no foreign keys on any table.
        _db.execSQL("DROP TABLE IF EXISTS `station_table`");
        _db.execSQL("DROP TABLE IF EXISTS `alarm_tb`");
        _db.execSQL("DROP TABLE IF EXISTS `sport_db`");
        _db.execSQL("DROP TABLE IF EXISTS `film_table`");
        _db.execSQL("DROP TABLE IF EXISTS `new_event_table`");
      }

      // IF NOT EXISTS makes a rerun harmless for tables that already exist. AUTOINCREMENT on
      // alarm_tb and new_event_table stops SQLite from reusing the ids of deleted rows, and
      // station_table is keyed by a TEXT id.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Each column's name, type, NOT NULL and primary key must match its entry in validateMigration exactly.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `station_table` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `stationImageUrl` TEXT NOT NULL, `description` TEXT NOT NULL, `url` TEXT NOT NULL, `favorite` INTEGER NOT NULL, `webUrl` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `alarm_tb` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `active` INTEGER NOT NULL, `createtime` INTEGER NOT NULL, `alerttime` INTEGER NOT NULL, `alarmtime` INTEGER NOT NULL, `repeattype` INTEGER NOT NULL, `foreignkey` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sport_db` (`id` INTEGER NOT NULL, `homeName` TEXT NOT NULL, `homeImgUrl` TEXT NOT NULL, `homeGold` INTEGER NOT NULL, `awayName` TEXT NOT NULL, `awayImgUrl` TEXT NOT NULL, `awayGold` INTEGER NOT NULL, `league` TEXT NOT NULL, `time` TEXT NOT NULL, `sourceVideoUrl` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `film_table` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `url` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `new_event_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `eventImageUrl` TEXT NOT NULL, `description` TEXT NOT NULL, `url` TEXT NOT NULL, `webUrl` TEXT NOT NULL, `type` TEXT NOT NULL)");
        // room_master_table holds a single row, keyed 42, that carries the schema identity hash.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites row 42 on a rerun instead of failing on the duplicate key.
        // This hash must equal the first string passed after the delegate at the end of
        // createOpenHelper.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"0be6b89ec251a4f7c21230e0272f078b\")");
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The field is set before internalInitInvalidationTracker(_db) and the mCallbacks run, so they run with it already
        // pointing at this database.
        AppDatabase_Impl.this.mDatabase = _db;
        AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
        // mCallbacks may be null, and then no callbacks run. Its size is read once, before the loop
        // starts.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Unlike onOpen, this leaves mDatabase and the invalidation tracker untouched and only
      // forwards to the callbacks.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Same null rule as the callbacks above, but here each entry's onCreate(_db) is called
        // rather than onOpen(_db).
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // The five tables are checked in turn. For each, an expected TableInfo is built from a
      // column map plus foreign key and index sets, the actual shape is read from _db, and the two
      // are compared with equals. The first table that differs stops the check with an
      // IllegalStateException whose message prints both shapes, and later tables go unchecked.
      @Override
      public void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsStation = new HashMap<String, TableInfo.Column>(7);
        // The Column arguments are name, declared type, NOT NULL and position in the primary key.
        // Here 1 marks id as the sole key column, and 0 marks a column outside the key.
        _columnsStation.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsStation.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsStation.put("stationImageUrl", new TableInfo.Column("stationImageUrl", "TEXT", true, 0));
        _columnsStation.put("description", new TableInfo.Column("description", "TEXT", true, 0));
        _columnsStation.put("url", new TableInfo.Column("url", "TEXT", true, 0));
        // favorite is expected as INTEGER, so a migration that stored it as TEXT would fail the
        // equals below and throw.
        _columnsStation.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0));
        _columnsStation.put("webUrl", new TableInfo.Column("webUrl", "TEXT", true, 0));
        // Both expected sets are empty, so station_table is expected to carry no foreign keys and
        // no indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysStation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStation = new TableInfo("station_table", _columnsStation, _foreignKeysStation, _indicesStation);
        // Reads the table as it exists in _db. If a migration never created it, the result has no
        // matching columns and the throw follows.
        final TableInfo _existingStation = TableInfo.read(_db, "station_table");
        if (! _infoStation.equals(_existingStation)) {
          throw new IllegalStateException("Migration didn't properly handle station_table(com.zenravan.studio.radio.model.station.Station).\n"
                  + " Expected:\n" + _infoStation + "\n"
                  + " Found:\n" + _existingStation);
        }
        final HashMap<String, TableInfo.Column> _columnsAlarm = new HashMap<String, TableInfo.Column>(7);
        // The expected column records only name, type, NOT NULL and key position. The
        // AUTOINCREMENT in alarm_tb's create statement therefore takes no part in this comparison.
        _columnsAlarm.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsAlarm.put("active", new TableInfo.Column("active", "INTEGER", true, 0));
        _columnsAlarm.put("createtime", new TableInfo.Column("createtime", "INTEGER", true, 0));
        _columnsAlarm.put("alerttime", new TableInfo.Column("alerttime", "INTEGER", true, 0));
        _columnsAlarm.put("alarmtime", new TableInfo.Column("alarmtime", "INTEGER", true, 0));
        _columnsAlarm.put("repeattype", new TableInfo.Column("repeattype", "INTEGER", true, 0));
        _columnsAlarm.put("foreignkey", new TableInfo.Column("foreignkey", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAlarm = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAlarm = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAlarm = new TableInfo("alarm_tb", _columnsAlarm, _foreignKeysAlarm, _indicesAlarm);
        final TableInfo _existingAlarm = TableInfo.read(_db, "alarm_tb");
        if (! _infoAlarm.equals(_existingAlarm)) {
          throw new IllegalStateException("Migration didn't properly handle alarm_tb(com.zenravan.studio.radio.model.alarm.Alarm).\n"
                  + " Expected:\n" + _infoAlarm + "\n"
                  + " Found:\n" + _existingAlarm);
        }
        // sport_db has ten expected columns, the same ten as its create statement. homeGold and
        // awayGold are INTEGER, while time is TEXT.
        final HashMap<String, TableInfo.Column> _columnsSport = new HashMap<String, TableInfo.Column>(10);
        _columnsSport.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsSport.put("homeName", new TableInfo.Column("homeName", "TEXT", true, 0));
        _columnsSport.put("homeImgUrl", new TableInfo.Column("homeImgUrl", "TEXT", true, 0));
        _columnsSport.put("homeGold", new TableInfo.Column("homeGold", "INTEGER", true, 0));
        _columnsSport.put("awayName", new TableInfo.Column("awayName", "TEXT", true, 0));
        _columnsSport.put("awayImgUrl", new TableInfo.Column("awayImgUrl", "TEXT", true, 0));
        _columnsSport.put("awayGold", new TableInfo.Column("awayGold", "INTEGER", true, 0));
        _columnsSport.put("league", new TableInfo.Column("league", "TEXT", true, 0));
        _columnsSport.put("time", new TableInfo.Column("time", "TEXT", true, 0));
        _columnsSport.put("sourceVideoUrl", new TableInfo.Column("sourceVideoUrl", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSport = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSport = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSport = new TableInfo("sport_db", _columnsSport, _foreignKeysSport, _indicesSport);
        final TableInfo _existingSport = TableInfo.read(_db, "sport_db");
        if (! _infoSport.equals(_existingSport)) {
          throw new IllegalStateException("Migration didn't properly handle sport_db(com.zenravan.studio.radio.model.sport.Sport).\n"
                  + " Expected:\n" + _infoSport + "\n"
                  + " Found:\n" + _existingSport);
        }
        // film_table is checked with four columns. Its create statement, like those of
        // station_table and sport_db, has no AUTOINCREMENT.
        final HashMap<String, TableInfo.Column> _columnsFilm = new HashMap<String, TableInfo.Column>(4);
        _columnsFilm.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsFilm.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsFilm.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0));
        _columnsFilm.put("url", new TableInfo.Column("url", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFilm = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFilm = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFilm = new TableInfo("film_table", _columnsFilm, _foreignKeysFilm, _indicesFilm);
        final TableInfo _existingFilm = TableInfo.read(_db, "film_table");
        if (! _infoFilm.equals(_existingFilm)) {
          throw new IllegalStateException("Migration didn't properly handle film_table(com.zenravan.studio.radio.model.film.Film).\n"
                  + " Expected:\n" + _infoFilm + "\n"
                  + " Found:\n" + _existingFilm);
        }
        // new_event_table is checked last, so getting past its check means all five tables
        // matched.
        final HashMap<String, TableInfo.Column> _columnsNewEvent = new HashMap<String, TableInfo.Column>(7);
        _columnsNewEvent.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsNewEvent.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsNewEvent.put("eventImageUrl", new TableInfo.Column("eventImageUrl", "TEXT", true, 0));
        _columnsNewEvent.put("description", new TableInfo.Column("description", "TEXT", true, 0));
        _columnsNewEvent.put("url", new TableInfo.Column("url", "TEXT", true, 0));
        _columnsNewEvent.put("webUrl", new TableInfo.Column("webUrl", "TEXT", true, 0));
        _columnsNewEvent.put("type", new TableInfo.Column("type", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNewEvent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNewEvent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNewEvent = new TableInfo("new_event_table", _columnsNewEvent, _foreignKeysNewEvent, _indicesNewEvent);
        final TableInfo _existingNewEvent = TableInfo.read(_db, "new_event_table");
        if (! _infoNewEvent.equals(_existingNewEvent)) {
          throw new IllegalStateException("Migration didn't properly handle new_event_table(com.zenravan.studio.radio.model.new_event.NewEvent).\n"
                  + " Expected:\n" + _infoNewEvent + "\n"
                  + " Found:\n" + _existingNewEvent);
        }
      }
    }, "0be6b89ec251a4f7c21230e0272f078b", "c198541110c978c9fbb2e7feaae9f2e2");
    // Only the context, the name and the callback are set. The helper built from this calls
    // _openCallback to create, migrate or open the file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from configuration, so whoever built the configuration decides which
    // SupportSQLiteOpenHelper implementation is used.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // These names must be the same five tables created in createAllTables.
    return new InvalidationTracker(this, "station_table","alarm_tb","sport_db","film_table","new_event_table");
  }

  /**
   * Removes every row but keeps the tables, unlike dropAllTables. assertNotMainThread runs first,
   * so a call from the main thread can fail before the database is even opened.
   */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    // The writable database is fetched before the try. If opening throws, no transaction has begun
    // and endTransaction is never reached.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All five deletes share one transaction. If any of them throws, setTransactionSuccessful is
      // skipped and endTransaction in finally rolls the others back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `station_table`");
      // DELETE does not reset SQLite's AUTOINCREMENT counter. If alarm_tb held ids 1 to 5 before
      // clearing, the next alarm inserted still gets id 6.
      _db.execSQL("DELETE FROM `alarm_tb`");
      _db.execSQL("DELETE FROM `sport_db`");
      _db.execSQL("DELETE FROM `film_table`");
      _db.execSQL("DELETE FROM `new_event_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  /**
   * Uses double-checked lazy creation. The unlocked check returns the cached DAO once it exists.
   * The second check inside synchronized(this) stops two threads that both saw null from each
   * building a StationDataAccess.
   */
  @Override
  public StationDao getStationDao() {
    if (stationDao != null) {
      return stationDao;
    } else {
      synchronized(this) {
        if(stationDao == null) {
          stationDao = new StationDataAccess(this);
        }
        return stationDao;
      }
    }
  }

  /**
   * Uses the same locked lazy creation for AlarmDaoImpl. All five getters lock on this database,
   * so first-time creation of different DAOs never runs concurrently.
   */
  @Override
  public AlarmDao getAlarmDao() {
    if (alarmDao != null) {
      return alarmDao;
    } else {
      synchronized(this) {
        if(alarmDao == null) {
          alarmDao = new AlarmDaoImpl(this);
        }
        return alarmDao;
      }
    }
  }

  /**
   * Uses the same pattern, building a SportDataAccess at most once per database instance.
   */
  @Override
  public SportDao getSportDao() {
    if (sportDao != null) {
      return sportDao;
    } else {
      synchronized(this) {
        if(sportDao == null) {
          sportDao = new SportDataAccess(this);
        }
        return sportDao;
      }
    }
  }

  /**
   * Uses the same pattern, building a FilmDaoImpl at most once per database instance.
   */
  @Override
  public FilmDao getFilmDao() {
    if (filmDao != null) {
      return filmDao;
    } else {
      synchronized(this) {
        if(filmDao == null) {
          filmDao = new FilmDaoImpl(this);
        }
        return filmDao;
      }
    }
  }

  /**
   * Uses the same pattern, building a NewEventDaoImpl at most once per database instance.
   */
  @Override
  public NewEventDao getNewEventDao() {
    if (newEventDao != null) {
      return newEventDao;
    } else {
      synchronized(this) {
        if(newEventDao == null) {
          newEventDao = new NewEventDaoImpl(this);
        }
        return newEventDao;
      }
    }
  }
}
