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
import app.crypto.ae;
import app.crypto.af;
import app.crypto.ao;
import app.crypto.aq;
import app.crypto.au;
import app.crypto.ay;

/**
 * Supplies the five DAOs, each created once per database instance and only on first use, and
 * builds the open helper that creates, drops and checks the five tables.
 */
@SuppressWarnings("unchecked")
public class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so that the double-checked getters below hand other threads a fully built DAO, never
   * a half-built one.
   */
  private volatile StationDao stationDao;

  private volatile AlarmDao alarmDao;

  private volatile SportDao sportDao;

  private volatile FilmDao filmDao;

  private volatile NewEventDao newEventDao;

  @Override
  public af b(ao configuration) {
    // The create statements in b, the drops in a and the expected shapes in e must describe the
    // same five tables. A column changed in one place and not the others makes e throw.
    final au _openCallback = new au(configuration, new au.a(6) {
      @Override
      public void a(ae _db) {
        // Every row in these five tables is lost here. Order among the drops does not matter,
        // because e expects no foreign keys on any table.
        _db.c("DROP TABLE IF EXISTS `station_table`");
        _db.c("DROP TABLE IF EXISTS `alarm_tb`");
        _db.c("DROP TABLE IF EXISTS `sport_db`");
        _db.c("DROP TABLE IF EXISTS `film_table`");
        _db.c("DROP TABLE IF EXISTS `new_event_table`");
      }

      @Override
      public void b(ae _db) {
        // Each column's name, type, NOT NULL and primary key must match its entry in e exactly.
        _db.c("CREATE TABLE IF NOT EXISTS `station_table` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `stationImageUrl` TEXT NOT NULL, `description` TEXT NOT NULL, `url` TEXT NOT NULL, `favorite` INTEGER NOT NULL, `webUrl` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.c("CREATE TABLE IF NOT EXISTS `alarm_tb` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `active` INTEGER NOT NULL, `createtime` INTEGER NOT NULL, `alerttime` INTEGER NOT NULL, `alarmtime` INTEGER NOT NULL, `repeattype` INTEGER NOT NULL, `foreignkey` TEXT NOT NULL)");
        _db.c("CREATE TABLE IF NOT EXISTS `sport_db` (`id` INTEGER NOT NULL, `homeName` TEXT NOT NULL, `homeImgUrl` TEXT NOT NULL, `homeGold` INTEGER NOT NULL, `awayName` TEXT NOT NULL, `awayImgUrl` TEXT NOT NULL, `awayGold` INTEGER NOT NULL, `league` TEXT NOT NULL, `time` TEXT NOT NULL, `sourceVideoUrl` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.c("CREATE TABLE IF NOT EXISTS `film_table` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `url` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.c("CREATE TABLE IF NOT EXISTS `new_event_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `eventImageUrl` TEXT NOT NULL, `description` TEXT NOT NULL, `url` TEXT NOT NULL, `webUrl` TEXT NOT NULL, `type` TEXT NOT NULL)");
        // The hash written here is the same string as the first hash passed after this callback,
        // and the two must stay identical.
        _db.c("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.c("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"0be6b89ec251a4f7c21230e0272f078b\")");
      }

      @Override
      public void c(ae _db) {
        // The field is set before a(_db) and the c_2 callbacks run, so they run with it already
        // pointing at this database.
        AppDatabase_Impl.this.a_3 = _db;
        AppDatabase_Impl.this.a(_db);
        // c_2 may be null, and then no callbacks run. Its size is read once, before the loop
        // starts.
        if (AppDatabase_Impl.this.c_2 != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.c_2.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.c_2.get(_i).b(_db);
          }
        }
      }

      @Override
      public void d(ae _db) {
        // Same null rule as the callbacks above, but here each entry's a(_db) is called rather
        // than b(_db).
        if (AppDatabase_Impl.this.c_2 != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.c_2.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.c_2.get(_i).a(_db);
          }
        }
      }

      @Override
      public void e(ae _db) {
        // The last argument is 1 only for the primary key column and 0 for the rest. Each map's
        // capacity equals its table's column count, 7 here.
        final HashMap<String, ay.a> _columnsStation = new HashMap<String, ay.a>(7);
        _columnsStation.put("id", new ay.a("id", "TEXT", true, 1));
        _columnsStation.put("name", new ay.a("name", "TEXT", true, 0));
        _columnsStation.put("stationImageUrl", new ay.a("stationImageUrl", "TEXT", true, 0));
        _columnsStation.put("description", new ay.a("description", "TEXT", true, 0));
        _columnsStation.put("url", new ay.a("url", "TEXT", true, 0));
        _columnsStation.put("favorite", new ay.a("favorite", "INTEGER", true, 0));
        _columnsStation.put("webUrl", new ay.a("webUrl", "TEXT", true, 0));
        final HashSet<ay.b> _foreignKeysStation = new HashSet<ay.b>(0);
        final HashSet<ay.d> _indicesStation = new HashSet<ay.d>(0);
        final ay _infoStation = new ay("station_table", _columnsStation, _foreignKeysStation, _indicesStation);
        final ay _existingStation = ay.a(_db, "station_table");
        // On any difference opening stops with IllegalStateException, whose message prints the
        // expected and the found shape. Tables after the failing one are not checked.
        if (! _infoStation.equals(_existingStation)) {
          throw new IllegalStateException("Migration didn't properly handle station_table(com.zenravan.studio.radio.model.station.Station).\n"
                  + " Expected:\n" + _infoStation + "\n"
                  + " Found:\n" + _existingStation);
        }
        final HashMap<String, ay.a> _columnsAlarm = new HashMap<String, ay.a>(7);
        // AUTOINCREMENT from the create statement is not part of this description. Only INTEGER,
        // NOT NULL and primary key position 1 are compared.
        _columnsAlarm.put("id", new ay.a("id", "INTEGER", true, 1));
        _columnsAlarm.put("active", new ay.a("active", "INTEGER", true, 0));
        _columnsAlarm.put("createtime", new ay.a("createtime", "INTEGER", true, 0));
        _columnsAlarm.put("alerttime", new ay.a("alerttime", "INTEGER", true, 0));
        _columnsAlarm.put("alarmtime", new ay.a("alarmtime", "INTEGER", true, 0));
        _columnsAlarm.put("repeattype", new ay.a("repeattype", "INTEGER", true, 0));
        _columnsAlarm.put("foreignkey", new ay.a("foreignkey", "TEXT", true, 0));
        final HashSet<ay.b> _foreignKeysAlarm = new HashSet<ay.b>(0);
        final HashSet<ay.d> _indicesAlarm = new HashSet<ay.d>(0);
        final ay _infoAlarm = new ay("alarm_tb", _columnsAlarm, _foreignKeysAlarm, _indicesAlarm);
        final ay _existingAlarm = ay.a(_db, "alarm_tb");
        if (! _infoAlarm.equals(_existingAlarm)) {
          throw new IllegalStateException("Migration didn't properly handle alarm_tb(com.zenravan.studio.radio.model.alarm.Alarm).\n"
                  + " Expected:\n" + _infoAlarm + "\n"
                  + " Found:\n" + _existingAlarm);
        }
        final HashMap<String, ay.a> _columnsSport = new HashMap<String, ay.a>(10);
        _columnsSport.put("id", new ay.a("id", "INTEGER", true, 1));
        _columnsSport.put("homeName", new ay.a("homeName", "TEXT", true, 0));
        _columnsSport.put("homeImgUrl", new ay.a("homeImgUrl", "TEXT", true, 0));
        _columnsSport.put("homeGold", new ay.a("homeGold", "INTEGER", true, 0));
        _columnsSport.put("awayName", new ay.a("awayName", "TEXT", true, 0));
        _columnsSport.put("awayImgUrl", new ay.a("awayImgUrl", "TEXT", true, 0));
        _columnsSport.put("awayGold", new ay.a("awayGold", "INTEGER", true, 0));
        _columnsSport.put("league", new ay.a("league", "TEXT", true, 0));
        _columnsSport.put("time", new ay.a("time", "TEXT", true, 0));
        _columnsSport.put("sourceVideoUrl", new ay.a("sourceVideoUrl", "TEXT", true, 0));
        final HashSet<ay.b> _foreignKeysSport = new HashSet<ay.b>(0);
        final HashSet<ay.d> _indicesSport = new HashSet<ay.d>(0);
        final ay _infoSport = new ay("sport_db", _columnsSport, _foreignKeysSport, _indicesSport);
        final ay _existingSport = ay.a(_db, "sport_db");
        if (! _infoSport.equals(_existingSport)) {
          throw new IllegalStateException("Migration didn't properly handle sport_db(com.zenravan.studio.radio.model.sport.Sport).\n"
                  + " Expected:\n" + _infoSport + "\n"
                  + " Found:\n" + _existingSport);
        }
        final HashMap<String, ay.a> _columnsFilm = new HashMap<String, ay.a>(4);
        _columnsFilm.put("id", new ay.a("id", "INTEGER", true, 1));
        _columnsFilm.put("name", new ay.a("name", "TEXT", true, 0));
        _columnsFilm.put("imageUrl", new ay.a("imageUrl", "TEXT", true, 0));
        _columnsFilm.put("url", new ay.a("url", "TEXT", true, 0));
        final HashSet<ay.b> _foreignKeysFilm = new HashSet<ay.b>(0);
        final HashSet<ay.d> _indicesFilm = new HashSet<ay.d>(0);
        final ay _infoFilm = new ay("film_table", _columnsFilm, _foreignKeysFilm, _indicesFilm);
        final ay _existingFilm = ay.a(_db, "film_table");
        if (! _infoFilm.equals(_existingFilm)) {
          throw new IllegalStateException("Migration didn't properly handle film_table(com.zenravan.studio.radio.model.film.Film).\n"
                  + " Expected:\n" + _infoFilm + "\n"
                  + " Found:\n" + _existingFilm);
        }
        final HashMap<String, ay.a> _columnsNewEvent = new HashMap<String, ay.a>(7);
        _columnsNewEvent.put("id", new ay.a("id", "INTEGER", true, 1));
        _columnsNewEvent.put("name", new ay.a("name", "TEXT", true, 0));
        _columnsNewEvent.put("eventImageUrl", new ay.a("eventImageUrl", "TEXT", true, 0));
        _columnsNewEvent.put("description", new ay.a("description", "TEXT", true, 0));
        _columnsNewEvent.put("url", new ay.a("url", "TEXT", true, 0));
        _columnsNewEvent.put("webUrl", new ay.a("webUrl", "TEXT", true, 0));
        _columnsNewEvent.put("type", new ay.a("type", "TEXT", true, 0));
        final HashSet<ay.b> _foreignKeysNewEvent = new HashSet<ay.b>(0);
        final HashSet<ay.d> _indicesNewEvent = new HashSet<ay.d>(0);
        final ay _infoNewEvent = new ay("new_event_table", _columnsNewEvent, _foreignKeysNewEvent, _indicesNewEvent);
        final ay _existingNewEvent = ay.a(_db, "new_event_table");
        if (! _infoNewEvent.equals(_existingNewEvent)) {
          throw new IllegalStateException("Migration didn't properly handle new_event_table(com.zenravan.studio.radio.model.new_event.NewEvent).\n"
                  + " Expected:\n" + _infoNewEvent + "\n"
                  + " Found:\n" + _existingNewEvent);
        }
      }
    }, "0be6b89ec251a4f7c21230e0272f078b", "c198541110c978c9fbb2e7feaae9f2e2");
    final af.b _sqliteConfig = af.b.a(configuration.b)
        .a(configuration.c)
        .a(_openCallback)
        .a();
    final af _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public aq c() {
    // These names must be the same five tables created in b.
    return new aq(this, "station_table","alarm_tb","sport_db","film_table","new_event_table");
  }

  @Override
  protected StationDao getStationDao() {
    // Fast path with no lock once the DAO exists. The second null check under the lock stops two
    // threads from each building a DAO. The four getters below follow the same pattern.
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

  @Override
  protected AlarmDao getAlarmDao() {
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

  @Override
  protected SportDao getSportDao() {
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

  @Override
  protected FilmDao getFilmDao() {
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

  @Override
  protected NewEventDao getNewEventDao() {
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
