/*
 * Implements the Room database for DatabaseMonitoring, storing thirteen kinds of monitoring
 * readings, each in its own table, and handing out one lazily built DAO object per table family.
 * Room opens the database through createOpenHelper, whose delegate creates the tables on a fresh
 * install, drops them on a destructive migration, checks the live schema against the expected one
 * after migrations, and on open stores the connection and starts change tracking. Every table
 * shares the index_in_session, location_id, session_id and date columns plus an index on
 * location_id and on session_id, so readings can be grouped per session or per location. The DAO
 * accessors, the type-converter map, the invalidation tracker's table list and clearAllTables all
 * name the same thirteen tables, and any table added or renamed has to be changed in each of them.
 */
package org.nordatra.geo.producer.data.source.local.db;

import androidx.room.InvalidationTracker;

import app.session.ActivityDao;
import app.session.ActivityDaoImpl;
import app.session.BatteryDao;
import app.session.BatteryDao_Impl;
import app.session.CoordinateDao;
import app.session.CoordinateDao_Impl;
import app.session.LbsDao;
import app.session.LbsDao_Impl;
import app.session.LocationDao3;
import app.session.LightDao_Impl;
import app.session.NetworkCoordinateDao;
import app.session.NetworkCoordinateDao_Impl;
import app.session.PressureDao;
import app.session.PressureDao_Impl;
import app.session.SessionLocationDao;
import app.session.RingModeDao_Impl;
import app.session.SessionDataSource;
import app.session.SessionDataSource_Impl;
import app.session.SessionLocationStore;
import app.session.SessionLocationStore_Impl;
import app.session.SessionRepository2;
import app.session.StepsDao_Impl;
import app.session.TemperatureDao;
import app.session.TemperatureDao_Impl;
import app.session.WifiDao;
import app.session.WifiDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.util.DBUtil;
import androidx.room.DatabaseConfiguration;
import androidx.room.migration.Migration;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.util.TableInfo;

/**
 * Concrete subclass of DatabaseMonitoring: the abstract DAO accessors and RoomDatabase hooks are
 * filled in here, while connection handling, transactions and callbacks come from RoomDatabase
 * through the inherited mDatabase and mCallbacks fields.
 */
public final class DatabaseMonitoring_Impl extends DatabaseMonitoring {
    /**
     * One cached DAO per accessor, null until that accessor is first called; volatile so that a
     * thread taking the unlocked fast path in an accessor sees either null or a fully constructed
     * object, never a half-built one.
     */
    private volatile ActivityDao activityDao;
    private volatile BatteryDao batteryDao;
    /**
     * Declared as SessionLocationDao but filled by ringModeDao() with a RingModeDao_Impl, so the
     * field name follows the accessor rather than the type.
     */
    private volatile SessionLocationDao ringModeDao;
    private volatile CoordinateDao coordinateDao;
    /**
     * Declared as SessionDataSource and filled by gpsDao() with a SessionDataSource_Impl.
     */
    private volatile SessionDataSource gpsDao;
    private volatile LbsDao lbsDao;
    /**
     * Declared as LocationDao3 but filled by lightDao() with a LightDao_Impl.
     */
    private volatile LocationDao3 lightDao;
    private volatile NetworkCoordinateDao networkCoordinateDao;
    private volatile PressureDao pressureDao;
    /**
     * Declared as SessionLocationStore and filled by proximityDao() with a
     * SessionLocationStore_Impl.
     */
    private volatile SessionLocationStore proximityDao;
    /**
     * Declared as SessionRepository2 but filled by stepsDao() with a StepsDao_Impl.
     */
    private volatile SessionRepository2 stepsDao;
    private volatile TemperatureDao temperatureDao;
    private volatile WifiDao wifiDao;

    /**
     * Returns the single ActivityDao for this database, built on first use with double-checked
     * locking; all thirteen accessors below follow this same pattern on their own field, so they
     * share one lock (this) but never block each other once their field is set.
     */
    @Override
    public ActivityDao activityDao() {
        // Fast path without locking: once the field is set, every later call returns the cached
        // instance and no thread ever waits on the monitor.
        if (this.activityDao != null) {
            return this.activityDao;
        }
        // Only threads that saw null reach this lock, and they enter one at a time.
        synchronized (this) {
            // Second check inside the lock: if two threads both saw null, the first builds the DAO
            // and the second finds it set here, so only one ActivityDaoImpl is ever created.
            if (this.activityDao == null) {
                // The DAO is given this database so that its queries run on the connection and
                // transactions that this object owns.
                this.activityDao = new ActivityDaoImpl(this);
            }
            return this.activityDao;
        }
    }

    /**
     * Same lazy, locked, build-once pattern as activityDao(), caching a BatteryDao_Impl in
     * batteryDao.
     */
    @Override
    public BatteryDao batteryDao() {
        if (this.batteryDao != null) {
            return this.batteryDao;
        }
        synchronized (this) {
            if (this.batteryDao == null) {
                this.batteryDao = new BatteryDao_Impl(this);
            }
            return this.batteryDao;
        }
    }

    /**
     * Lazily builds and caches one CoordinateDao_Impl; concurrent first calls are serialised on
     * this and yield the same object.
     */
    @Override
    public CoordinateDao coordinateDao() {
        if (this.coordinateDao != null) {
            return this.coordinateDao;
        }
        synchronized (this) {
            if (this.coordinateDao == null) {
                this.coordinateDao = new CoordinateDao_Impl(this);
            }
            return this.coordinateDao;
        }
    }

    /**
     * Lazily builds and caches one SessionDataSource_Impl behind the gpsDao accessor, using the
     * same two null checks around the lock.
     */
    @Override
    public SessionDataSource gpsDao() {
        if (this.gpsDao != null) {
            return this.gpsDao;
        }
        synchronized (this) {
            if (this.gpsDao == null) {
                this.gpsDao = new SessionDataSource_Impl(this);
            }
            return this.gpsDao;
        }
    }

    /**
     * Lazily builds and caches one LbsDao_Impl; after the first call the method returns without
     * locking.
     */
    @Override
    public LbsDao lbsDao() {
        if (this.lbsDao != null) {
            return this.lbsDao;
        }
        synchronized (this) {
            if (this.lbsDao == null) {
                this.lbsDao = new LbsDao_Impl(this);
            }
            return this.lbsDao;
        }
    }

    /**
     * Returns the object held in lightDao, which is typed LocationDao3 and built once as a
     * LightDao_Impl.
     */
    @Override
    public LocationDao3 lightDao() {
        if (this.lightDao != null) {
            return this.lightDao;
        }
        synchronized (this) {
            if (this.lightDao == null) {
                this.lightDao = new LightDao_Impl(this);
            }
            return this.lightDao;
        }
    }

    /**
     * Lazily builds and caches one NetworkCoordinateDao_Impl with the same double-checked locking.
     */
    @Override
    public NetworkCoordinateDao networkCoordinateDao() {
        if (this.networkCoordinateDao != null) {
            return this.networkCoordinateDao;
        }
        synchronized (this) {
            if (this.networkCoordinateDao == null) {
                this.networkCoordinateDao = new NetworkCoordinateDao_Impl(this);
            }
            return this.networkCoordinateDao;
        }
    }

    /**
     * Lazily builds and caches one PressureDao_Impl; the locked recheck keeps a race from creating
     * two.
     */
    @Override
    public PressureDao pressureDao() {
        if (this.pressureDao != null) {
            return this.pressureDao;
        }
        synchronized (this) {
            if (this.pressureDao == null) {
                this.pressureDao = new PressureDao_Impl(this);
            }
            return this.pressureDao;
        }
    }

    /**
     * Returns the object held in proximityDao, typed SessionLocationStore and built once as a
     * SessionLocationStore_Impl.
     */
    @Override
    public SessionLocationStore proximityDao() {
        if (this.proximityDao != null) {
            return this.proximityDao;
        }
        synchronized (this) {
            if (this.proximityDao == null) {
                this.proximityDao = new SessionLocationStore_Impl(this);
            }
            return this.proximityDao;
        }
    }

    /**
     * Returns the object held in ringModeDao, typed SessionLocationDao and built once as a
     * RingModeDao_Impl.
     */
    @Override
    public SessionLocationDao ringModeDao() {
        if (this.ringModeDao != null) {
            return this.ringModeDao;
        }
        synchronized (this) {
            if (this.ringModeDao == null) {
                this.ringModeDao = new RingModeDao_Impl(this);
            }
            return this.ringModeDao;
        }
    }

    /**
     * Returns the object held in stepsDao, typed SessionRepository2 and built once as a
     * StepsDao_Impl.
     */
    @Override
    public SessionRepository2 stepsDao() {
        if (this.stepsDao != null) {
            return this.stepsDao;
        }
        synchronized (this) {
            if (this.stepsDao == null) {
                this.stepsDao = new StepsDao_Impl(this);
            }
            return this.stepsDao;
        }
    }

    /**
     * Lazily builds and caches one TemperatureDao_Impl with the same two null checks around the
     * lock.
     */
    @Override
    public TemperatureDao temperatureDao() {
        if (this.temperatureDao != null) {
            return this.temperatureDao;
        }
        synchronized (this) {
            if (this.temperatureDao == null) {
                this.temperatureDao = new TemperatureDao_Impl(this);
            }
            return this.temperatureDao;
        }
    }

    /**
     * Last of the thirteen accessors: lazily builds and caches one WifiDao_Impl.
     */
    @Override
    public WifiDao wifiDao() {
        if (this.wifiDao != null) {
            return this.wifiDao;
        }
        synchronized (this) {
            if (this.wifiDao == null) {
                this.wifiDao = new WifiDao_Impl(this);
            }
            return this.wifiDao;
        }
    }

    /**
     * Called by RoomDatabase during initialisation to obtain the SQLite open helper; all schema
     * creation, migration checks and open handling for this database go through the delegate built
     * here.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate is built with schema version 43, and the two strings closing the
        // constructor call are the identity hash and the legacy hash; on open RoomOpenHelper
        // compares the stored hash with them and refuses a database whose schema does not match,
        // so the identity hash here and the one inserted into room_master_table must always be the
        // same text.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(43) {
            // Creates all tables and indices and stores the identity hash.
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Each reading table uses an AUTOINCREMENT integer key, so SQLite never reuses a
                // key from a deleted row; activities_with_confidences is a NOT NULL TEXT column,
                // so whatever the DAO stores there must be serialised to a string.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ActivityEntity` (`activity_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `index_in_session` INTEGER NOT NULL, `location_id` INTEGER, `session_id` INTEGER NOT NULL, `date` INTEGER NOT NULL, `elapsed_realtime_millis` INTEGER NOT NULL, `time` INTEGER NOT NULL, `activities_with_confidences` TEXT NOT NULL)");
                // Every table gets this pair of non-unique indexes, on location_id and on
                // session_id, matching the two Index entries that onValidateSchema expects for the
                // same table.
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ActivityEntity_location_id` ON `ActivityEntity` (`location_id`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ActivityEntity_session_id` ON `ActivityEntity` (`session_id`)");
                // Battery rows keep is_charging as an INTEGER, as SQLite has no boolean type,
                // alongside an INTEGER level.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `BatteryEntity` (`battery_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `index_in_session` INTEGER NOT NULL, `location_id` INTEGER, `session_id` INTEGER NOT NULL, `date` INTEGER NOT NULL, `is_charging` INTEGER NOT NULL, `level` INTEGER NOT NULL)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_BatteryEntity_location_id` ON `BatteryEntity` (`location_id`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_BatteryEntity_session_id` ON `BatteryEntity` (`session_id`)");
                // RingModeEntity is created third, after BatteryEntity; dropAllTables,
                // onValidateSchema, the tracker list and clearAllTables keep the same table order.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `RingModeEntity` (`ring_mode_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `index_in_session` INTEGER NOT NULL, `location_id` INTEGER, `session_id` INTEGER NOT NULL, `date` INTEGER NOT NULL, `ring_mode` INTEGER NOT NULL)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_RingModeEntity_location_id` ON `RingModeEntity` (`location_id`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_RingModeEntity_session_id` ON `RingModeEntity` (`session_id`)");
                // CoordinateEntity is the only table whose location_id is NOT NULL, and the only
                // one with the source column; the optional location fields such as altitude,
                // accuracy and speed are nullable so a reading without them can still be stored.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `CoordinateEntity` (`coordinate_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `index_in_session` INTEGER NOT NULL, `location_id` INTEGER NOT NULL, `session_id` INTEGER NOT NULL, `date` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `provider` TEXT NOT NULL, `time` INTEGER NOT NULL, `altitude` REAL, `accuracy` REAL, `bearing` REAL, `elapsed_realtime_uncertainty_nanos` REAL, `speed` REAL, `speed_accuracy_meters_per_second` REAL, `vertical_accuracy_meters` REAL, `bearing_accuracy_degrees` REAL, `elapsed_realtime_nanos` INTEGER, `source` INTEGER NOT NULL)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_CoordinateEntity_location_id` ON `CoordinateEntity` (`location_id`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_CoordinateEntity_session_id` ON `CoordinateEntity` (`session_id`)");
                // satellite_infos is stored as NOT NULL TEXT next to integer time_to_first_fix and
                // max_satellites.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `GpsEntity` (`gps_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `index_in_session` INTEGER NOT NULL, `location_id` INTEGER, `session_id` INTEGER NOT NULL, `date` INTEGER NOT NULL, `time_to_first_fix` INTEGER NOT NULL, `max_satellites` INTEGER NOT NULL, `satellite_infos` TEXT NOT NULL)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_GpsEntity_location_id` ON `GpsEntity` (`location_id`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_GpsEntity_session_id` ON `GpsEntity` (`session_id`)");
                // cell_infos is a single NOT NULL TEXT column, so a whole list of values per
                // reading lives in one field.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `LbsEntity` (`lbs_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `index_in_session` INTEGER NOT NULL, `location_id` INTEGER, `session_id` INTEGER NOT NULL, `date` INTEGER NOT NULL, `cell_infos` TEXT NOT NULL)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_LbsEntity_location_id` ON `LbsEntity` (`location_id`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_LbsEntity_session_id` ON `LbsEntity` (`session_id`)");
                // illuminance is REAL and NOT NULL, so every light row needs a value.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `LightEntity` (`light_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `index_in_session` INTEGER NOT NULL, `location_id` INTEGER, `session_id` INTEGER NOT NULL, `date` INTEGER NOT NULL, `illuminance` REAL NOT NULL)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_LightEntity_location_id` ON `LightEntity` (`location_id`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_LightEntity_session_id` ON `LightEntity` (`session_id`)");
                // Same columns as CoordinateEntity except that location_id is nullable here and
                // there is no source column, giving eighteen columns instead of nineteen.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `NetworkCoordinateEntity` (`coordinate_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `index_in_session` INTEGER NOT NULL, `location_id` INTEGER, `session_id` INTEGER NOT NULL, `date` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `provider` TEXT NOT NULL, `time` INTEGER NOT NULL, `altitude` REAL, `accuracy` REAL, `bearing` REAL, `elapsed_realtime_uncertainty_nanos` REAL, `speed` REAL, `speed_accuracy_meters_per_second` REAL, `vertical_accuracy_meters` REAL, `bearing_accuracy_degrees` REAL, `elapsed_realtime_nanos` INTEGER)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_NetworkCoordinateEntity_location_id` ON `NetworkCoordinateEntity` (`location_id`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_NetworkCoordinateEntity_session_id` ON `NetworkCoordinateEntity` (`session_id`)");
                // Pressure, proximity and temperature rows each carry one NOT NULL REAL value on
                // top of the shared columns.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `PressureEntity` (`pressure_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `index_in_session` INTEGER NOT NULL, `location_id` INTEGER, `session_id` INTEGER NOT NULL, `date` INTEGER NOT NULL, `pressure` REAL NOT NULL)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_PressureEntity_location_id` ON `PressureEntity` (`location_id`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_PressureEntity_session_id` ON `PressureEntity` (`session_id`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ProximityEntity` (`proximity_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `index_in_session` INTEGER NOT NULL, `location_id` INTEGER, `session_id` INTEGER NOT NULL, `date` INTEGER NOT NULL, `proximity` REAL NOT NULL)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ProximityEntity_location_id` ON `ProximityEntity` (`location_id`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ProximityEntity_session_id` ON `ProximityEntity` (`session_id`)");
                // StepsEntity stores both steps and steps_per_day as NOT NULL integers.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `StepsEntity` (`steps_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `index_in_session` INTEGER NOT NULL, `location_id` INTEGER, `session_id` INTEGER NOT NULL, `date` INTEGER NOT NULL, `steps` INTEGER NOT NULL, `steps_per_day` INTEGER NOT NULL)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_StepsEntity_location_id` ON `StepsEntity` (`location_id`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_StepsEntity_session_id` ON `StepsEntity` (`session_id`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `TemperatureEntity` (`temperature_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `index_in_session` INTEGER NOT NULL, `location_id` INTEGER, `session_id` INTEGER NOT NULL, `date` INTEGER NOT NULL, `temperature` REAL NOT NULL)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_TemperatureEntity_location_id` ON `TemperatureEntity` (`location_id`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_TemperatureEntity_session_id` ON `TemperatureEntity` (`session_id`)");
                // WifiEntity keeps ssid and mac as NOT NULL TEXT, so a scan result missing either
                // value cannot be inserted.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `WifiEntity` (`wifi_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `index_in_session` INTEGER NOT NULL, `location_id` INTEGER, `session_id` INTEGER NOT NULL, `date` INTEGER NOT NULL, `ssid` TEXT NOT NULL, `mac` TEXT NOT NULL, `level` INTEGER NOT NULL)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_WifiEntity_location_id` ON `WifiEntity` (`location_id`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_WifiEntity_session_id` ON `WifiEntity` (`session_id`)");
                // room_master_table holds the schema identity hash that RoomOpenHelper reads back
                // on later opens.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single row for this key even if table creation runs
                // again on an existing file.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8dd7ca522159c0850c44eae75431c495')");
            }

            // Drops all tables, then forwards to each registered callback.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Drops run in a fixed order; no table declares a foreign key, so the order does
                // not matter for constraints.
                _db.execSQL("DROP TABLE IF EXISTS `ActivityEntity`");
                _db.execSQL("DROP TABLE IF EXISTS `BatteryEntity`");
                _db.execSQL("DROP TABLE IF EXISTS `RingModeEntity`");
                _db.execSQL("DROP TABLE IF EXISTS `CoordinateEntity`");
                _db.execSQL("DROP TABLE IF EXISTS `GpsEntity`");
                _db.execSQL("DROP TABLE IF EXISTS `LbsEntity`");
                _db.execSQL("DROP TABLE IF EXISTS `LightEntity`");
                _db.execSQL("DROP TABLE IF EXISTS `NetworkCoordinateEntity`");
                _db.execSQL("DROP TABLE IF EXISTS `PressureEntity`");
                _db.execSQL("DROP TABLE IF EXISTS `ProximityEntity`");
                _db.execSQL("DROP TABLE IF EXISTS `StepsEntity`");
                _db.execSQL("DROP TABLE IF EXISTS `TemperatureEntity`");
                _db.execSQL("DROP TABLE IF EXISTS `WifiEntity`");
                // After the drops, each registered RoomDatabase.Callback is told through
                // onDestructiveMigration that existing data was discarded; with no callbacks
                // registered the list may be null and nothing is called.
                List list = DatabaseMonitoring_Impl.this.mCallbacks;
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        ((RoomDatabase.Callback) it.next()).onDestructiveMigration(_db);
                    }
                }
            }

            // Forwards to each registered callback.
            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // mCallbacks is null when no callbacks were registered, so the loop runs only if
                // the list exists.
                List list = DatabaseMonitoring_Impl.this.mCallbacks;
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        ((RoomDatabase.Callback) it.next()).onCreate(_db);
                    }
                }
            }

            // Keeps the opened database, initialises change tracking and notifies callbacks.
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The connection is stored before change tracking starts, because the invalidation
                // tracker works on the database this object holds.
                DatabaseMonitoring_Impl.this.mDatabase = _db;
                // Sets up Room's change tracking on this connection so that writes to the thirteen
                // tables listed in createInvalidationTracker reach observers.
                DatabaseMonitoring_Impl.this.internalInitInvalidationTracker(_db);
                List list = DatabaseMonitoring_Impl.this.mCallbacks;
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        ((RoomDatabase.Callback) it.next()).onOpen(_db);
                    }
                }
            }

            // Nothing needs doing after migrations for this schema.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            // Runs before any migration step; DBUtil.dropFtsSyncTriggers removes Room's FTS sync
            // triggers so that migrations can alter tables without those triggers firing.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Compares every table in the database with the expected schema.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Each HashMap is sized to the table's column count, here eight for
                // ActivityEntity, and is keyed by column name so that comparison does not depend
                // on column order.
                HashMap hashMap = new HashMap(8);
                // TableInfo.Column takes the name, declared type, whether NOT NULL, the position
                // in the primary key (1 for the id column, 0 for all others), and the default
                // value, which is null for every column here.
                hashMap.put("activity_id", new TableInfo.Column("activity_id", "INTEGER", true, 1, null, 1));
                hashMap.put("index_in_session", new TableInfo.Column("index_in_session", "INTEGER", true, 0, null, 1));
                // location_id is expected to be nullable, matching the DDL in createAllTables; a
                // NOT NULL flag here would make validation fail against a table created by that
                // DDL.
                hashMap.put("location_id", new TableInfo.Column("location_id", "INTEGER", false, 0, null, 1));
                hashMap.put("session_id", new TableInfo.Column("session_id", "INTEGER", true, 0, null, 1));
                hashMap.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
                hashMap.put("elapsed_realtime_millis", new TableInfo.Column("elapsed_realtime_millis", "INTEGER", true, 0, null, 1));
                hashMap.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
                hashMap.put("activities_with_confidences", new TableInfo.Column("activities_with_confidences", "TEXT", true, 0, null, 1));
                // The empty set is the expected foreign keys: none of the thirteen tables declares
                // one.
                HashSet hashSet = new HashSet(0);
                // Expected indexes: two non-unique, single-column, ascending indexes whose names
                // must match those created in createAllTables exactly.
                HashSet hashSet2 = new HashSet(2);
                hashSet2.add(new TableInfo.Index("index_ActivityEntity_location_id", false, Arrays.asList("location_id"), Arrays.asList("ASC")));
                hashSet2.add(new TableInfo.Index("index_ActivityEntity_session_id", false, Arrays.asList("session_id"), Arrays.asList("ASC")));
                // TableInfo is built from the table name, column map, foreign key set and index
                // set, in that order.
                TableInfo tableInfo = new TableInfo("ActivityEntity", hashMap, hashSet, hashSet2);
                // Reads the actual columns, foreign keys and indexes of the table from the open
                // database.
                TableInfo existing = TableInfo.read(_db, "ActivityEntity");
                // Tables are checked one after another inside nested ifs; each matching table
                // opens the next check, and the first mismatch returns a failure for that table,
                // so when several tables differ only the earliest in this order is reported.
                if (tableInfo.equals(existing)) {
                    HashMap hashMap2 = new HashMap(7);
                    hashMap2.put("battery_id", new TableInfo.Column("battery_id", "INTEGER", true, 1, null, 1));
                    hashMap2.put("index_in_session", new TableInfo.Column("index_in_session", "INTEGER", true, 0, null, 1));
                    hashMap2.put("location_id", new TableInfo.Column("location_id", "INTEGER", false, 0, null, 1));
                    hashMap2.put("session_id", new TableInfo.Column("session_id", "INTEGER", true, 0, null, 1));
                    hashMap2.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
                    hashMap2.put("is_charging", new TableInfo.Column("is_charging", "INTEGER", true, 0, null, 1));
                    hashMap2.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, 1));
                    HashSet hashSet3 = new HashSet(0);
                    HashSet hashSet4 = new HashSet(2);
                    hashSet4.add(new TableInfo.Index("index_BatteryEntity_location_id", false, Arrays.asList("location_id"), Arrays.asList("ASC")));
                    hashSet4.add(new TableInfo.Index("index_BatteryEntity_session_id", false, Arrays.asList("session_id"), Arrays.asList("ASC")));
                    TableInfo tableInfo2 = new TableInfo("BatteryEntity", hashMap2, hashSet3, hashSet4);
                    TableInfo existing2 = TableInfo.read(_db, "BatteryEntity");
                    if (tableInfo2.equals(existing2)) {
                        HashMap hashMap3 = new HashMap(6);
                        hashMap3.put("ring_mode_id", new TableInfo.Column("ring_mode_id", "INTEGER", true, 1, null, 1));
                        hashMap3.put("index_in_session", new TableInfo.Column("index_in_session", "INTEGER", true, 0, null, 1));
                        hashMap3.put("location_id", new TableInfo.Column("location_id", "INTEGER", false, 0, null, 1));
                        hashMap3.put("session_id", new TableInfo.Column("session_id", "INTEGER", true, 0, null, 1));
                        hashMap3.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
                        hashMap3.put("ring_mode", new TableInfo.Column("ring_mode", "INTEGER", true, 0, null, 1));
                        HashSet hashSet5 = new HashSet(0);
                        HashSet hashSet6 = new HashSet(2);
                        hashSet6.add(new TableInfo.Index("index_RingModeEntity_location_id", false, Arrays.asList("location_id"), Arrays.asList("ASC")));
                        hashSet6.add(new TableInfo.Index("index_RingModeEntity_session_id", false, Arrays.asList("session_id"), Arrays.asList("ASC")));
                        TableInfo tableInfo3 = new TableInfo("RingModeEntity", hashMap3, hashSet5, hashSet6);
                        TableInfo existing3 = TableInfo.read(_db, "RingModeEntity");
                        if (tableInfo3.equals(existing3)) {
                            HashMap hashMap4 = new HashMap(19);
                            hashMap4.put("coordinate_id", new TableInfo.Column("coordinate_id", "INTEGER", true, 1, null, 1));
                            hashMap4.put("index_in_session", new TableInfo.Column("index_in_session", "INTEGER", true, 0, null, 1));
                            // Unlike the other tables, CoordinateEntity expects location_id as NOT
                            // NULL (true), in step with its CREATE TABLE statement.
                            hashMap4.put("location_id", new TableInfo.Column("location_id", "INTEGER", true, 0, null, 1));
                            hashMap4.put("session_id", new TableInfo.Column("session_id", "INTEGER", true, 0, null, 1));
                            hashMap4.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
                            hashMap4.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
                            hashMap4.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
                            hashMap4.put("provider", new TableInfo.Column("provider", "TEXT", true, 0, null, 1));
                            hashMap4.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
                            hashMap4.put("altitude", new TableInfo.Column("altitude", "REAL", false, 0, null, 1));
                            hashMap4.put("accuracy", new TableInfo.Column("accuracy", "REAL", false, 0, null, 1));
                            hashMap4.put("bearing", new TableInfo.Column("bearing", "REAL", false, 0, null, 1));
                            hashMap4.put("elapsed_realtime_uncertainty_nanos", new TableInfo.Column("elapsed_realtime_uncertainty_nanos", "REAL", false, 0, null, 1));
                            hashMap4.put("speed", new TableInfo.Column("speed", "REAL", false, 0, null, 1));
                            hashMap4.put("speed_accuracy_meters_per_second", new TableInfo.Column("speed_accuracy_meters_per_second", "REAL", false, 0, null, 1));
                            hashMap4.put("vertical_accuracy_meters", new TableInfo.Column("vertical_accuracy_meters", "REAL", false, 0, null, 1));
                            hashMap4.put("bearing_accuracy_degrees", new TableInfo.Column("bearing_accuracy_degrees", "REAL", false, 0, null, 1));
                            hashMap4.put("elapsed_realtime_nanos", new TableInfo.Column("elapsed_realtime_nanos", "INTEGER", false, 0, null, 1));
                            // source is the nineteenth column and exists only in CoordinateEntity,
                            // so NetworkCoordinateEntity's map below holds eighteen.
                            hashMap4.put("source", new TableInfo.Column("source", "INTEGER", true, 0, null, 1));
                            HashSet hashSet7 = new HashSet(0);
                            HashSet hashSet8 = new HashSet(2);
                            hashSet8.add(new TableInfo.Index("index_CoordinateEntity_location_id", false, Arrays.asList("location_id"), Arrays.asList("ASC")));
                            hashSet8.add(new TableInfo.Index("index_CoordinateEntity_session_id", false, Arrays.asList("session_id"), Arrays.asList("ASC")));
                            TableInfo tableInfo4 = new TableInfo("CoordinateEntity", hashMap4, hashSet7, hashSet8);
                            TableInfo existing4 = TableInfo.read(_db, "CoordinateEntity");
                            if (tableInfo4.equals(existing4)) {
                                HashMap hashMap5 = new HashMap(8);
                                hashMap5.put("gps_id", new TableInfo.Column("gps_id", "INTEGER", true, 1, null, 1));
                                hashMap5.put("index_in_session", new TableInfo.Column("index_in_session", "INTEGER", true, 0, null, 1));
                                hashMap5.put("location_id", new TableInfo.Column("location_id", "INTEGER", false, 0, null, 1));
                                hashMap5.put("session_id", new TableInfo.Column("session_id", "INTEGER", true, 0, null, 1));
                                hashMap5.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
                                hashMap5.put("time_to_first_fix", new TableInfo.Column("time_to_first_fix", "INTEGER", true, 0, null, 1));
                                hashMap5.put("max_satellites", new TableInfo.Column("max_satellites", "INTEGER", true, 0, null, 1));
                                hashMap5.put("satellite_infos", new TableInfo.Column("satellite_infos", "TEXT", true, 0, null, 1));
                                HashSet hashSet9 = new HashSet(0);
                                HashSet hashSet10 = new HashSet(2);
                                hashSet10.add(new TableInfo.Index("index_GpsEntity_location_id", false, Arrays.asList("location_id"), Arrays.asList("ASC")));
                                hashSet10.add(new TableInfo.Index("index_GpsEntity_session_id", false, Arrays.asList("session_id"), Arrays.asList("ASC")));
                                TableInfo tableInfo5 = new TableInfo("GpsEntity", hashMap5, hashSet9, hashSet10);
                                TableInfo existing5 = TableInfo.read(_db, "GpsEntity");
                                if (tableInfo5.equals(existing5)) {
                                    HashMap hashMap6 = new HashMap(6);
                                    hashMap6.put("lbs_id", new TableInfo.Column("lbs_id", "INTEGER", true, 1, null, 1));
                                    hashMap6.put("index_in_session", new TableInfo.Column("index_in_session", "INTEGER", true, 0, null, 1));
                                    hashMap6.put("location_id", new TableInfo.Column("location_id", "INTEGER", false, 0, null, 1));
                                    hashMap6.put("session_id", new TableInfo.Column("session_id", "INTEGER", true, 0, null, 1));
                                    hashMap6.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
                                    hashMap6.put("cell_infos", new TableInfo.Column("cell_infos", "TEXT", true, 0, null, 1));
                                    HashSet hashSet11 = new HashSet(0);
                                    HashSet hashSet12 = new HashSet(2);
                                    hashSet12.add(new TableInfo.Index("index_LbsEntity_location_id", false, Arrays.asList("location_id"), Arrays.asList("ASC")));
                                    hashSet12.add(new TableInfo.Index("index_LbsEntity_session_id", false, Arrays.asList("session_id"), Arrays.asList("ASC")));
                                    TableInfo tableInfo6 = new TableInfo("LbsEntity", hashMap6, hashSet11, hashSet12);
                                    TableInfo existing6 = TableInfo.read(_db, "LbsEntity");
                                    if (tableInfo6.equals(existing6)) {
                                        HashMap hashMap7 = new HashMap(6);
                                        hashMap7.put("light_id", new TableInfo.Column("light_id", "INTEGER", true, 1, null, 1));
                                        hashMap7.put("index_in_session", new TableInfo.Column("index_in_session", "INTEGER", true, 0, null, 1));
                                        hashMap7.put("location_id", new TableInfo.Column("location_id", "INTEGER", false, 0, null, 1));
                                        hashMap7.put("session_id", new TableInfo.Column("session_id", "INTEGER", true, 0, null, 1));
                                        hashMap7.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
                                        hashMap7.put("illuminance", new TableInfo.Column("illuminance", "REAL", true, 0, null, 1));
                                        HashSet hashSet13 = new HashSet(0);
                                        HashSet hashSet14 = new HashSet(2);
                                        hashSet14.add(new TableInfo.Index("index_LightEntity_location_id", false, Arrays.asList("location_id"), Arrays.asList("ASC")));
                                        hashSet14.add(new TableInfo.Index("index_LightEntity_session_id", false, Arrays.asList("session_id"), Arrays.asList("ASC")));
                                        TableInfo tableInfo7 = new TableInfo("LightEntity", hashMap7, hashSet13, hashSet14);
                                        TableInfo existing7 = TableInfo.read(_db, "LightEntity");
                                        if (tableInfo7.equals(existing7)) {
                                            // Capacity 18: the coordinate columns without source,
                                            // with location_id nullable here.
                                            HashMap hashMap8 = new HashMap(18);
                                            hashMap8.put("coordinate_id", new TableInfo.Column("coordinate_id", "INTEGER", true, 1, null, 1));
                                            hashMap8.put("index_in_session", new TableInfo.Column("index_in_session", "INTEGER", true, 0, null, 1));
                                            hashMap8.put("location_id", new TableInfo.Column("location_id", "INTEGER", false, 0, null, 1));
                                            hashMap8.put("session_id", new TableInfo.Column("session_id", "INTEGER", true, 0, null, 1));
                                            hashMap8.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
                                            hashMap8.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
                                            hashMap8.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
                                            hashMap8.put("provider", new TableInfo.Column("provider", "TEXT", true, 0, null, 1));
                                            hashMap8.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
                                            hashMap8.put("altitude", new TableInfo.Column("altitude", "REAL", false, 0, null, 1));
                                            hashMap8.put("accuracy", new TableInfo.Column("accuracy", "REAL", false, 0, null, 1));
                                            hashMap8.put("bearing", new TableInfo.Column("bearing", "REAL", false, 0, null, 1));
                                            hashMap8.put("elapsed_realtime_uncertainty_nanos", new TableInfo.Column("elapsed_realtime_uncertainty_nanos", "REAL", false, 0, null, 1));
                                            hashMap8.put("speed", new TableInfo.Column("speed", "REAL", false, 0, null, 1));
                                            hashMap8.put("speed_accuracy_meters_per_second", new TableInfo.Column("speed_accuracy_meters_per_second", "REAL", false, 0, null, 1));
                                            hashMap8.put("vertical_accuracy_meters", new TableInfo.Column("vertical_accuracy_meters", "REAL", false, 0, null, 1));
                                            hashMap8.put("bearing_accuracy_degrees", new TableInfo.Column("bearing_accuracy_degrees", "REAL", false, 0, null, 1));
                                            hashMap8.put("elapsed_realtime_nanos", new TableInfo.Column("elapsed_realtime_nanos", "INTEGER", false, 0, null, 1));
                                            HashSet hashSet15 = new HashSet(0);
                                            HashSet hashSet16 = new HashSet(2);
                                            hashSet16.add(new TableInfo.Index("index_NetworkCoordinateEntity_location_id", false, Arrays.asList("location_id"), Arrays.asList("ASC")));
                                            hashSet16.add(new TableInfo.Index("index_NetworkCoordinateEntity_session_id", false, Arrays.asList("session_id"), Arrays.asList("ASC")));
                                            TableInfo tableInfo8 = new TableInfo("NetworkCoordinateEntity", hashMap8, hashSet15, hashSet16);
                                            TableInfo existing8 = TableInfo.read(_db, "NetworkCoordinateEntity");
                                            if (tableInfo8.equals(existing8)) {
                                                HashMap hashMap9 = new HashMap(6);
                                                hashMap9.put("pressure_id", new TableInfo.Column("pressure_id", "INTEGER", true, 1, null, 1));
                                                hashMap9.put("index_in_session", new TableInfo.Column("index_in_session", "INTEGER", true, 0, null, 1));
                                                hashMap9.put("location_id", new TableInfo.Column("location_id", "INTEGER", false, 0, null, 1));
                                                hashMap9.put("session_id", new TableInfo.Column("session_id", "INTEGER", true, 0, null, 1));
                                                hashMap9.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
                                                hashMap9.put("pressure", new TableInfo.Column("pressure", "REAL", true, 0, null, 1));
                                                HashSet hashSet17 = new HashSet(0);
                                                HashSet hashSet18 = new HashSet(2);
                                                hashSet18.add(new TableInfo.Index("index_PressureEntity_location_id", false, Arrays.asList("location_id"), Arrays.asList("ASC")));
                                                hashSet18.add(new TableInfo.Index("index_PressureEntity_session_id", false, Arrays.asList("session_id"), Arrays.asList("ASC")));
                                                TableInfo tableInfo9 = new TableInfo("PressureEntity", hashMap9, hashSet17, hashSet18);
                                                TableInfo existing9 = TableInfo.read(_db, "PressureEntity");
                                                if (tableInfo9.equals(existing9)) {
                                                    HashMap hashMap10 = new HashMap(6);
                                                    hashMap10.put("proximity_id", new TableInfo.Column("proximity_id", "INTEGER", true, 1, null, 1));
                                                    hashMap10.put("index_in_session", new TableInfo.Column("index_in_session", "INTEGER", true, 0, null, 1));
                                                    hashMap10.put("location_id", new TableInfo.Column("location_id", "INTEGER", false, 0, null, 1));
                                                    hashMap10.put("session_id", new TableInfo.Column("session_id", "INTEGER", true, 0, null, 1));
                                                    hashMap10.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
                                                    hashMap10.put("proximity", new TableInfo.Column("proximity", "REAL", true, 0, null, 1));
                                                    HashSet hashSet19 = new HashSet(0);
                                                    HashSet hashSet20 = new HashSet(2);
                                                    hashSet20.add(new TableInfo.Index("index_ProximityEntity_location_id", false, Arrays.asList("location_id"), Arrays.asList("ASC")));
                                                    hashSet20.add(new TableInfo.Index("index_ProximityEntity_session_id", false, Arrays.asList("session_id"), Arrays.asList("ASC")));
                                                    TableInfo tableInfo10 = new TableInfo("ProximityEntity", hashMap10, hashSet19, hashSet20);
                                                    TableInfo existing10 = TableInfo.read(_db, "ProximityEntity");
                                                    if (tableInfo10.equals(existing10)) {
                                                        HashMap hashMap11 = new HashMap(7);
                                                        hashMap11.put("steps_id", new TableInfo.Column("steps_id", "INTEGER", true, 1, null, 1));
                                                        hashMap11.put("index_in_session", new TableInfo.Column("index_in_session", "INTEGER", true, 0, null, 1));
                                                        hashMap11.put("location_id", new TableInfo.Column("location_id", "INTEGER", false, 0, null, 1));
                                                        hashMap11.put("session_id", new TableInfo.Column("session_id", "INTEGER", true, 0, null, 1));
                                                        hashMap11.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
                                                        hashMap11.put("steps", new TableInfo.Column("steps", "INTEGER", true, 0, null, 1));
                                                        hashMap11.put("steps_per_day", new TableInfo.Column("steps_per_day", "INTEGER", true, 0, null, 1));
                                                        HashSet hashSet21 = new HashSet(0);
                                                        HashSet hashSet22 = new HashSet(2);
                                                        hashSet22.add(new TableInfo.Index("index_StepsEntity_location_id", false, Arrays.asList("location_id"), Arrays.asList("ASC")));
                                                        hashSet22.add(new TableInfo.Index("index_StepsEntity_session_id", false, Arrays.asList("session_id"), Arrays.asList("ASC")));
                                                        TableInfo tableInfo11 = new TableInfo("StepsEntity", hashMap11, hashSet21, hashSet22);
                                                        TableInfo existing11 = TableInfo.read(_db, "StepsEntity");
                                                        if (tableInfo11.equals(existing11)) {
                                                            HashMap hashMap12 = new HashMap(6);
                                                            hashMap12.put("temperature_id", new TableInfo.Column("temperature_id", "INTEGER", true, 1, null, 1));
                                                            hashMap12.put("index_in_session", new TableInfo.Column("index_in_session", "INTEGER", true, 0, null, 1));
                                                            hashMap12.put("location_id", new TableInfo.Column("location_id", "INTEGER", false, 0, null, 1));
                                                            hashMap12.put("session_id", new TableInfo.Column("session_id", "INTEGER", true, 0, null, 1));
                                                            hashMap12.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
                                                            hashMap12.put("temperature", new TableInfo.Column("temperature", "REAL", true, 0, null, 1));
                                                            HashSet hashSet23 = new HashSet(0);
                                                            HashSet hashSet24 = new HashSet(2);
                                                            hashSet24.add(new TableInfo.Index("index_TemperatureEntity_location_id", false, Arrays.asList("location_id"), Arrays.asList("ASC")));
                                                            hashSet24.add(new TableInfo.Index("index_TemperatureEntity_session_id", false, Arrays.asList("session_id"), Arrays.asList("ASC")));
                                                            TableInfo tableInfo12 = new TableInfo("TemperatureEntity", hashMap12, hashSet23, hashSet24);
                                                            TableInfo existing12 = TableInfo.read(_db, "TemperatureEntity");
                                                            if (tableInfo12.equals(existing12)) {
                                                                HashMap hashMap13 = new HashMap(8);
                                                                hashMap13.put("wifi_id", new TableInfo.Column("wifi_id", "INTEGER", true, 1, null, 1));
                                                                hashMap13.put("index_in_session", new TableInfo.Column("index_in_session", "INTEGER", true, 0, null, 1));
                                                                hashMap13.put("location_id", new TableInfo.Column("location_id", "INTEGER", false, 0, null, 1));
                                                                hashMap13.put("session_id", new TableInfo.Column("session_id", "INTEGER", true, 0, null, 1));
                                                                hashMap13.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
                                                                hashMap13.put("ssid", new TableInfo.Column("ssid", "TEXT", true, 0, null, 1));
                                                                hashMap13.put("mac", new TableInfo.Column("mac", "TEXT", true, 0, null, 1));
                                                                hashMap13.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, 1));
                                                                HashSet hashSet25 = new HashSet(0);
                                                                HashSet hashSet26 = new HashSet(2);
                                                                hashSet26.add(new TableInfo.Index("index_WifiEntity_location_id", false, Arrays.asList("location_id"), Arrays.asList("ASC")));
                                                                hashSet26.add(new TableInfo.Index("index_WifiEntity_session_id", false, Arrays.asList("session_id"), Arrays.asList("ASC")));
                                                                TableInfo tableInfo13 = new TableInfo("WifiEntity", hashMap13, hashSet25, hashSet26);
                                                                TableInfo existing13 = TableInfo.read(_db, "WifiEntity");
                                                                // The final table is tested with a negated check, so
                                                                // a mismatch returns early and a match falls through
                                                                // to the overall success result.
                                                                if (!tableInfo13.equals(existing13)) {
                                                                    return new RoomOpenHelper.ValidationResult(false, "WifiEntity(org.nordatra.geo.producer.data.source.local.model.monitoring.WifiEntity).\n Expected:\n" + tableInfo13 + "\n Found:\n" + existing13);
                                                                }
                                                                // Reached only when all thirteen tables matched;
                                                                // RoomOpenHelper then lets the open continue.
                                                                return new RoomOpenHelper.ValidationResult(true, null);
                                                            }
                                                            // Each failure message names the table and its
                                                            // entity class and prints the expected and the found
                                                            // TableInfo, giving the exact column or index
                                                            // difference; RoomOpenHelper turns a false result
                                                            // into an exception, so the database is not used
                                                            // with a wrong schema.
                                                            return new RoomOpenHelper.ValidationResult(false, "TemperatureEntity(org.nordatra.geo.producer.data.source.local.model.monitoring.TemperatureEntity).\n Expected:\n" + tableInfo12 + "\n Found:\n" + existing12);
                                                        }
                                                        return new RoomOpenHelper.ValidationResult(false, "StepsEntity(org.nordatra.geo.producer.data.source.local.model.monitoring.StepsEntity).\n Expected:\n" + tableInfo11 + "\n Found:\n" + existing11);
                                                    }
                                                    return new RoomOpenHelper.ValidationResult(false, "ProximityEntity(org.nordatra.geo.producer.data.source.local.model.monitoring.ProximityEntity).\n Expected:\n" + tableInfo10 + "\n Found:\n" + existing10);
                                                }
                                                return new RoomOpenHelper.ValidationResult(false, "PressureEntity(org.nordatra.geo.producer.data.source.local.model.monitoring.PressureEntity).\n Expected:\n" + tableInfo9 + "\n Found:\n" + existing9);
                                            }
                                            return new RoomOpenHelper.ValidationResult(false, "NetworkCoordinateEntity(org.nordatra.geo.producer.data.source.local.model.monitoring.NetworkCoordinateEntity).\n Expected:\n" + tableInfo8 + "\n Found:\n" + existing8);
                                        }
                                        return new RoomOpenHelper.ValidationResult(false, "LightEntity(org.nordatra.geo.producer.data.source.local.model.monitoring.LightEntity).\n Expected:\n" + tableInfo7 + "\n Found:\n" + existing7);
                                    }
                                    return new RoomOpenHelper.ValidationResult(false, "LbsEntity(org.nordatra.geo.producer.data.source.local.model.monitoring.LbsEntity).\n Expected:\n" + tableInfo6 + "\n Found:\n" + existing6);
                                }
                                return new RoomOpenHelper.ValidationResult(false, "GpsEntity(org.nordatra.geo.producer.data.source.local.model.monitoring.GpsEntity).\n Expected:\n" + tableInfo5 + "\n Found:\n" + existing5);
                            }
                            return new RoomOpenHelper.ValidationResult(false, "CoordinateEntity(org.nordatra.geo.producer.data.source.local.model.monitoring.CoordinateEntity).\n Expected:\n" + tableInfo4 + "\n Found:\n" + existing4);
                        }
                        return new RoomOpenHelper.ValidationResult(false, "RingModeEntity(org.nordatra.geo.producer.data.source.local.model.monitoring.RingModeEntity).\n Expected:\n" + tableInfo3 + "\n Found:\n" + existing3);
                    }
                    return new RoomOpenHelper.ValidationResult(false, "BatteryEntity(org.nordatra.geo.producer.data.source.local.model.monitoring.BatteryEntity).\n Expected:\n" + tableInfo2 + "\n Found:\n" + existing2);
                }
                // ActivityEntity is checked first, so a mismatch there is reported even if later
                // tables also differ.
                return new RoomOpenHelper.ValidationResult(false, "ActivityEntity(org.nordatra.geo.producer.data.source.local.model.monitoring.ActivityEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + existing);
            }
        }, "8dd7ca522159c0850c44eae75431c495", "9aa33b176d5fe11ffb1fc344cf542171");
        // The helper configuration carries the application context, the database file name and the
        // RoomOpenHelper as the SQLite callback, which is how the delegate methods above get
        // called.
        SupportSQLiteOpenHelper.Configuration openHelperConfiguration = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(openHelper).build();
        // The factory from the Room configuration builds the actual SupportSQLiteOpenHelper, so a
        // different factory can be supplied without changing this class.
        return configuration.sqliteOpenHelperFactory.create(openHelperConfiguration);
    }

    /**
     * No auto-migrations are defined, so the map of specs is not read and an empty, new list is
     * returned on each call.
     */
    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList();
    }

    /**
     * No AutoMigrationSpec classes are needed, matching the empty list returned by
     * getAutoMigrations.
     */
    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    /**
     * Maps each DAO interface to the type-converter classes its implementation needs, for
     * RoomDatabase to match against the converters supplied when the database is built.
     */
    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        Map<Class<?>, List<Class<?>>> hashMap = new HashMap<>();
        // Each entry pairs an interface with the implementation class that its accessor creates,
        // so the converter list always comes from the class that will run the queries.
        hashMap.put(ActivityDao.class, ActivityDaoImpl.getRequiredConverters());
        hashMap.put(BatteryDao.class, BatteryDao_Impl.getRequiredConverters());
        // SessionLocationDao is paired with RingModeDao_Impl, as in ringModeDao(); LocationDao3,
        // SessionLocationStore and SessionRepository2 below follow the same pairing as their
        // accessors.
        hashMap.put(SessionLocationDao.class, RingModeDao_Impl.getRequiredConverters());
        hashMap.put(CoordinateDao.class, CoordinateDao_Impl.getRequiredConverters());
        hashMap.put(SessionDataSource.class, SessionDataSource_Impl.getRequiredConverters());
        hashMap.put(LbsDao.class, LbsDao_Impl.getRequiredConverters());
        hashMap.put(LocationDao3.class, LightDao_Impl.getRequiredConverters());
        hashMap.put(NetworkCoordinateDao.class, NetworkCoordinateDao_Impl.getRequiredConverters());
        hashMap.put(PressureDao.class, PressureDao_Impl.getRequiredConverters());
        hashMap.put(SessionLocationStore.class, SessionLocationStore_Impl.getRequiredConverters());
        hashMap.put(SessionRepository2.class, StepsDao_Impl.getRequiredConverters());
        hashMap.put(TemperatureDao.class, TemperatureDao_Impl.getRequiredConverters());
        hashMap.put(WifiDao.class, WifiDao_Impl.getRequiredConverters());
        return hashMap;
    }

    /**
     * Builds the tracker that records which tables change so that observers of queries on them are
     * notified.
     */
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The two empty maps are the shadow-table map and the view-table map passed to
        // InvalidationTracker; this schema has neither FTS shadow tables nor views.
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        // The thirteen names must match the CREATE TABLE names exactly; a table left out here is
        // still written to, but its observers are never notified.
        return new InvalidationTracker(this, hashMap, hashMap2, "ActivityEntity", "BatteryEntity", "RingModeEntity", "CoordinateEntity", "GpsEntity", "LbsEntity", "LightEntity", "NetworkCoordinateEntity", "PressureEntity", "ProximityEntity", "StepsEntity", "TemperatureEntity", "WifiEntity");
    }

    /**
     * Empties every table inside one transaction, then checkpoints the write-ahead log and, when
     * no outer transaction is open, vacuums the file to give the freed space back.
     */
    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless the database was built to allow that, as
        // clearing every table can take a long time.
        super.assertNotMainThread();
        // Obtaining the writable database opens it first if needed, which can trigger the create,
        // migrate and validate steps of the delegate.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All thirteen deletes share this transaction, so either every table is emptied or, if
            // one DELETE throws, none are.
            super.beginTransaction();
            // DELETE does not reset AUTOINCREMENT counters: if the last activity_id was 57, the
            // next ActivityEntity row after clearing still gets 58, not 1.
            _db.execSQL("DELETE FROM `ActivityEntity`");
            _db.execSQL("DELETE FROM `BatteryEntity`");
            _db.execSQL("DELETE FROM `RingModeEntity`");
            _db.execSQL("DELETE FROM `CoordinateEntity`");
            _db.execSQL("DELETE FROM `GpsEntity`");
            _db.execSQL("DELETE FROM `LbsEntity`");
            _db.execSQL("DELETE FROM `LightEntity`");
            _db.execSQL("DELETE FROM `NetworkCoordinateEntity`");
            _db.execSQL("DELETE FROM `PressureEntity`");
            _db.execSQL("DELETE FROM `ProximityEntity`");
            _db.execSQL("DELETE FROM `StepsEntity`");
            _db.execSQL("DELETE FROM `TemperatureEntity`");
            _db.execSQL("DELETE FROM `WifiEntity`");
            // Marks the transaction to commit; without this call endTransaction would roll back
            // every delete.
            super.setTransactionSuccessful();
        } finally {
            // Runs in finally so the transaction is always closed, committing on success and
            // rolling back after an exception.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction; when clearAllTables was called within an
            // outer transaction, endTransaction above only ends the inner one, so the vacuum is
            // skipped.
            if (!_db.inTransaction()) {
                // Rebuilds the database file so the pages freed by the deletes are released
                // instead of staying reserved in the file.
                _db.execSQL("VACUUM");
            }
        }
    }
}
