package app.crypto;

import android.arch.lifecycle.LiveData;
import android.database.Cursor;

import com.zenravan.studio.radio.model.station.Station;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.crypto.ai;
import app.crypto.ap;
import app.crypto.aq;
import app.crypto.as;
import app.crypto.av;
import app.crypto.aw;
import app.crypto.g;

/**
 * Maps station_table rows to Station objects. Here id is a String, so a null id is bound as SQL
 * NULL. Because "id = NULL" is never true, reads, updates and deletes with a null id match no
 * rows.
 */
public class StationDataAccess implements StationDao {
    private final as database;
    private final ap<Station> stationInsertAdapter;
    private final aw updateStationInfoStatement;
    private final aw updateStationFavoriteStatement;
    private final aw deleteStationStatement;

    public StationDataAccess(final as database) {
        this.database = database;
        this.stationInsertAdapter = new ap<Station>(database) {
            @Override
            public String a() {
                // A row that conflicts on a unique constraint is replaced, so inserting an
                // existing station overwrites it, favorite flag included.
                return "INSERT OR REPLACE INTO `station_table`(`id`,`name`,`stationImageUrl`,`description`,`url`,`favorite`,`webUrl`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void a(ai stmt, Station value) {
                if (value.getId() == null) {
                    stmt.a(1);
                } else {
                    stmt.a(1, value.getId());
                }

                if (value.getName() == null) {
                    stmt.a(2);
                } else {
                    stmt.a(2, value.getName());
                }

                if (value.getStationImageUrl() == null) {
                    stmt.a(3);
                } else {
                    stmt.a(3, value.getStationImageUrl());
                }

                if (value.getDescription() == null) {
                    stmt.a(4);
                } else {
                    stmt.a(4, value.getDescription());
                }

                if (value.getUrl() == null) {
                    stmt.a(5);
                } else {
                    stmt.a(5, value.getUrl());
                }

                // favorite is the only column always bound. The live queries read 0 as not
                // favourite and 1 as favourite.
                stmt.a(6, (long) value.getFavorite());
                if (value.getWebUrl() == null) {
                    stmt.a(7);
                } else {
                    stmt.a(7, value.getWebUrl());
                }

            }
        };
        this.updateStationInfoStatement = new aw(database) {
            @Override
            public String a() {
                // Leaves favorite unchanged. updateStationFavorite writes it as well.
                return "UPDATE station_table SET name =? , stationImageUrl =?, description =?, url =?, webUrl =? WHERE id =?";
            }
        };
        this.updateStationFavoriteStatement = new aw(database) {
            @Override
            public String a() {
                // The same as the info update plus favorite, which moves id from parameter 6 to
                // parameter 7.
                return "UPDATE station_table SET name =? , stationImageUrl =?, description =?, url =?,webUrl =?, favorite =? WHERE id =?";
            }
        };
        this.deleteStationStatement = new aw(database) {
            @Override
            public String a() {
                return "DELETE from station_table WHERE id =?";
            }
        };
    }

    @Override
    public LiveData<List<Station>> getNonFavoriteStationsLive() {
        // Only favorite = 0 rows. A station whose favorite holds any value other than 0 or 1
        // appears in neither live list, only in getAllStations.
        final av query = av.a("SELECT * from station_table WHERE favorite = 0 ORDER by name ASC", 0);
        return new g<List<Station>>() {
            private aq.b observer;

            @Override
            protected List<Station> c() {
                return this.loadStations();
            }

            protected List<Station> loadStations() {
                // Registered once, on the first load, and later loads reuse it.
                if (this.observer == null) {
                    this.observer = new aq.b("station_table") {
                        @Override
                        public void a(Set<String> tables) {
                            // Fires on any change to station_table, including changes to favourite
                            // rows that this list does not show.
                            b();
                        }
                    };
                    StationDataAccess.this.database.i().b(this.observer);
                }

                Cursor cursor = StationDataAccess.this.database.a(query);
                List stations;
                try {
                    int cursorIndexOfId = cursor.getColumnIndexOrThrow("id");
                    int cursorIndexOfName = cursor.getColumnIndexOrThrow("name");
                    int cursorIndexOfStationImageUrl = cursor.getColumnIndexOrThrow("stationImageUrl");
                    int cursorIndexOfDescription = cursor.getColumnIndexOrThrow("description");
                    int cursorIndexOfUrl = cursor.getColumnIndexOrThrow("url");
                    int cursorIndexOfFavorite = cursor.getColumnIndexOrThrow("favorite");
                    int cursorIndexOfWebUrl = cursor.getColumnIndexOrThrow("webUrl");
                    List<Station> result = new ArrayList(cursor.getCount());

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
                    // is passed to b() in finalize.
                    cursor.close();
                }

                return stations;
            }

            @Override
            protected void finalize() {
                query.b();
            }
        }.a();
    }

    @Override
    public Station getStation(String id) {
        // 1 is the count of bind parameters in the SQL.
        av query = av.a("SELECT * from station_table WHERE id = ?", 1);

        if (id == null) {
            query.a(1);
        } else {
            query.a(1, id);
        }

        Cursor cursor = this.database.a(query);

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
            // First row only. When nothing matches, the result is null.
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
            query.b();
        }

        return found;
    }

    @Override
    public void insertStation(Station station) {
        // g() runs in finally whether or not the insert throws, and h() runs only after it
        // returned.
        this.database.f();
        try {
            stationInsertAdapter.a(station);
            this.database.h();
        } finally {
            this.database.g();
        }

    }

    @Override
    public void updateStationInfo(String id, String name, String image, String description, String url, String webUrl) {
        // The statement is taken before f() and returned in finally after g(), so it goes back
        // even when binding or executing throws.
        ai stmt = this.updateStationInfoStatement.c();
        this.database.f();

        try {
            // Every argument is written, so passing null clears that column rather than keeping
            // its old value.
            if (name == null) {
                stmt.a(1);
            } else {
                stmt.a(1, name);
            }

            if (image == null) {
                stmt.a(2);
            } else {
                stmt.a(2, image);
            }

            if (description == null) {
                stmt.a(3);
            } else {
                stmt.a(3, description);
            }

            if (url == null) {
                stmt.a(4);
            } else {
                stmt.a(4, url);
            }

            if (webUrl == null) {
                stmt.a(5);
            } else {
                stmt.a(5, webUrl);
            }

            // id is parameter 6, after the five SET values.
            if (id == null) {
                stmt.a(6);
            } else {
                stmt.a(6, id);
            }

            stmt.a();
            this.database.h();
        } finally {
            this.database.g();
            updateStationInfoStatement.a(stmt);
        }
    }

    @Override
    public void updateStationFavorite(String id, String name, String image, String description, String url, String webUrl, int isFavorites) {
        ai stmt = this.updateStationFavoriteStatement.c();
        this.database.f();

        try {
            if (name == null) {
                stmt.a(1);
            } else {
                stmt.a(1, name);
            }

            if (image == null) {
                stmt.a(2);
            } else {
                stmt.a(2, image);
            }

            if (description == null) {
                stmt.a(3);
            } else {
                stmt.a(3, description);
            }

            if (url == null) {
                stmt.a(4);
            } else {
                stmt.a(4, url);
            }

            if (webUrl == null) {
                stmt.a(5);
            } else {
                stmt.a(5, webUrl);
            }

            // Written as given. Only 0 and 1 are picked up by the two live lists.
            stmt.a(6, (long) isFavorites);
            if (id == null) {
                stmt.a(7);
            } else {
                stmt.a(7, id);
            }

            stmt.a();
            this.database.h();
        } finally {
            this.database.g();
            updateStationFavoriteStatement.a(stmt);
        }

    }

    @Override
    public LiveData<List<Station>> getFavoriteStationsLive() {
        // Mirrors the non-favourite list with favorite = 1. Under ASC, SQLite places NULL names
        // first.
        final av query = av.a("SELECT * from station_table WHERE favorite = 1 ORDER by name ASC", 0);
        return new g<List<Station>>() {
            private aq.b observer;

            @Override
            protected List<Station> c() {
                return this.loadStations();
            }

            protected List<Station> loadStations() {
                if (this.observer == null) {
                    this.observer = new aq.b("station_table") {
                        @Override
                        public void a(Set<String> tables) {
                            b();
                        }
                    };
                    StationDataAccess.this.database.i().b(this.observer);
                }

                Cursor cursor = StationDataAccess.this.database.a(query);
                List stations;
                try {
                    int cursorIndexOfId = cursor.getColumnIndexOrThrow("id");
                    int cursorIndexOfName = cursor.getColumnIndexOrThrow("name");
                    int cursorIndexOfStationImageUrl = cursor.getColumnIndexOrThrow("stationImageUrl");
                    int cursorIndexOfDescription = cursor.getColumnIndexOrThrow("description");
                    int cursorIndexOfUrl = cursor.getColumnIndexOrThrow("url");
                    int cursorIndexOfFavorite = cursor.getColumnIndexOrThrow("favorite");
                    int cursorIndexOfWebUrl = cursor.getColumnIndexOrThrow("webUrl");
                    List<Station> result = new ArrayList(cursor.getCount());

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
                }

                return stations;
            }

            @Override
            protected void finalize() {
                query.b();
            }
        }.a();
    }

    /**
     * Nothing is thrown when no row matches.
     */
    @Override
    public void deleteStation(String id) {
        ai stmt = this.deleteStationStatement.c();
        this.database.f();

        try {
            if (id == null) {
                stmt.a(1);
            } else {
                stmt.a(1, id);
            }

            stmt.a();
            this.database.h();
        } finally {
            this.database.g();
            deleteStationStatement.a(stmt);
        }

    }

    @Override
    public List<Station> getAllStations() {
        av query = av.a("SELECT * from station_table ORDER By name ASC", 0);
        Cursor cursor = this.database.a(query);

        List stations;
        try {
            int cursorIndexOfId = cursor.getColumnIndexOrThrow("id");
            int cursorIndexOfName = cursor.getColumnIndexOrThrow("name");
            int cursorIndexOfStationImageUrl = cursor.getColumnIndexOrThrow("stationImageUrl");
            int cursorIndexOfDescription = cursor.getColumnIndexOrThrow("description");
            int cursorIndexOfUrl = cursor.getColumnIndexOrThrow("url");
            int cursorIndexOfFavorite = cursor.getColumnIndexOrThrow("favorite");
            int cursorIndexOfWebUrl = cursor.getColumnIndexOrThrow("webUrl");
            // An empty table gives an empty list, never null.
            List<Station> result = new ArrayList(cursor.getCount());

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
            query.b();
        }

        return stations;
    }
}
