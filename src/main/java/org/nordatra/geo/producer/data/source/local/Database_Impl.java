/*
 * Stores the app's sensor readings, locations, sessions, processes, events and exceptions in a
 * local SQLite file through Room, and hands out one cached DAO for each data-access interface.
 * Room calls createOpenHelper to get the helper. The delegate inside it builds the twenty-one
 * tables on a new file, validates them table by table on an existing one, enables foreign keys and
 * change tracking on every open, and drops everything when the old schema is discarded. The eight
 * DAO getters share this instance's monitor, and each keeps its result in a volatile field.
 * createInvalidationTracker names the tables that observers are told about, so it must list the
 * same tables the delegate creates.
 */
package org.nordatra.geo.producer.data.source.local;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;

import geo.dao.ActivityDao;
import geo.dao.EventDao;
import geo.dao.ExceptionDao;
import geo.dao.GpsDao;
import geo.dao.LocationDao;
import geo.dao.ProcessDao;
import geo.dao.ProcessDaoImpl;
import geo.dao.SensorDao;
import geo.dao.SessionDao;
import geo.dao.SessionDaoImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.ActivityDaoImpl;
import unnamed.AutoMigrationSpec;
import unnamed.DBUtil;
import unnamed.DatabaseConfiguration;
import unnamed.EventDaoImpl;
import unnamed.ExceptionDaoImpl;
import unnamed.GpsDaoImpl;
import unnamed.LocationDaoImpl;
import unnamed.Migration;
import unnamed.RoomDatabase;
import unnamed.RoomOpenHelper;
import unnamed.SensorDaoImpl;
import unnamed.SupportSQLiteDatabase;
import unnamed.SupportSQLiteOpenHelper;
import unnamed.TableInfo;

/**
 * Each DAO is constructed with this object as its only argument, so every DAO returned here is
 * tied to this one database instance rather than to a copy. The lazily set fields below are the
 * only mutable state this class adds to its base.
 */
public final class Database_Impl extends Database {
    /**
     * Cached ProcessDao, null until getProcessDao first runs. It is volatile so that a thread
     * reading it outside the lock sees a fully constructed object, which the unsynchronised fast
     * path in the getter relies on.
     */
    private volatile ProcessDao processDao;
    /**
     * Cached LocationDao. It is written only inside getLocationDao under the instance monitor, and
     * no code here resets it once set.
     */
    private volatile LocationDao locationDao;
    /**
     * Cached EventDao, set on the first getEventDao call; every later call returns this same
     * object.
     */
    private volatile EventDao eventDao;
    /**
     * Cached SensorDao, created lazily by getSensorDao with the same double-checked scheme as the
     * other seven fields.
     */
    private volatile SensorDao sensorDao;
    /**
     * Cached SessionDao, filled by getSessionDao; volatile for the same reason as the other cached
     * DAOs.
     */
    private volatile SessionDao sessionDao;
    /**
     * Cached ExceptionDao, built on first use by getExceptionDao and kept for the life of this
     * database object.
     */
    private volatile ExceptionDao exceptionDao;
    /**
     * Cached ActivityDao, assigned once by getActivityDao while holding the instance lock.
     */
    private volatile ActivityDao activityDao;
    /**
     * Cached GpsDao, null until getGpsDao is first called.
     */
    private volatile GpsDao gpsDao;

    /**
     * Returns the single SensorDao for this database. The first read is done without locking. Only
     * a thread that finds null takes the instance monitor, checks again and constructs the DAO.
     * Example: threads A and B both see null, and A enters the block first and builds the object.
     * B then enters, finds the field set and returns A's instance, so at most one SensorDaoImpl is
     * ever created.
     */
    @Override
    public SensorDao getSensorDao() {
        // Fast path: once the field is set, callers return without touching the lock, so
        // steady-state calls cost one volatile read.
        if (this.sensorDao != null) {
            return this.sensorDao;
        } else {
            // The lock is this database object itself, shared by all eight getters. A first call
            // here can therefore wait briefly behind a first call to any other getter, but never
            // after the DAOs exist.
            synchronized(this) {
                // The second check is needed because another thread may have built the DAO between
                // the unlocked read above and acquiring the monitor. Without it, two instances
                // could be created and one caller would hold a DAO the field no longer points to.
                if(this.sensorDao == null) {
                    // The volatile write happens only after the constructor has returned, so a
                    // reader on the fast path never sees a partly built DAO.
                    this.sensorDao = new SensorDaoImpl(this);
                }

                // Returning the field rather than a local means both the thread that built the DAO
                // and a thread that lost the race return the one stored object.
                return this.sensorDao;
            }
        }
    }

    /**
     * Same lazy, lock-once scheme as getSensorDao, producing the LocationDao. Concurrent first
     * calls still yield a single LocationDaoImpl.
     */
    @Override
    public LocationDao getLocationDao() {
        if (this.locationDao != null) {
            return this.locationDao;
        } else {
            // Entered only when the unlocked read saw null; the check inside decides whether this
            // thread is the one that constructs the DAO.
            synchronized(this) {
                if(this.locationDao == null) {
                    this.locationDao = new LocationDaoImpl(this);
                }

                return this.locationDao;
            }
        }
    }

    /**
     * Returns the one ActivityDao. After the first call, both checks are skipped by the early
     * return, so repeated calls are cheap and always give the same object.
     */
    @Override
    public ActivityDao getActivityDao() {
        if (this.activityDao != null) {
            return this.activityDao;
        } else {
            // Holding the instance monitor here also excludes the other getters' construction
            // blocks, keeping at most one DAO under construction at a time.
            synchronized(this) {
                if(this.activityDao == null) {
                    this.activityDao = new ActivityDaoImpl(this);
                }

                return this.activityDao;
            }
        }
    }

    /**
     * Lazily creates and caches the ProcessDao with the same double-checked locking as the other
     * getters. The first caller pays for construction; every caller gets the same instance.
     */
    @Override
    public ProcessDao getProcessDao() {
        if (this.processDao != null) {
            return this.processDao;
        } else {
            // Only threads that found null get here; the inner check keeps a late arrival from
            // replacing a DAO another thread just stored.
            synchronized(this) {
                if(this.processDao == null) {
                    this.processDao = new ProcessDaoImpl(this);
                }

                return this.processDao;
            }
        }
    }

    /**
     * Returns the cached GpsDao, constructing it under the instance lock on first use.
     */
    @Override
    public GpsDao getGpsDao() {
        if (this.gpsDao != null) {
            return this.gpsDao;
        } else {
            // Second null check under the monitor, needed for the same race as in getSensorDao.
            synchronized(this) {
                if(this.gpsDao == null) {
                    this.gpsDao = new GpsDaoImpl(this);
                }

                return this.gpsDao;
            }
        }
    }

    /**
     * Returns the cached ExceptionDao, constructing it under the instance lock on first use. Later
     * callers take the unlocked branch.
     */
    @Override
    public ExceptionDao getExceptionDao() {
        if (this.exceptionDao != null) {
            return this.exceptionDao;
        } else {
            // The lock is shared with the other getters, so concurrent first calls to different
            // DAOs run their construction one after another.
            synchronized(this) {
                if(this.exceptionDao == null) {
                    this.exceptionDao = new ExceptionDaoImpl(this);
                }

                return this.exceptionDao;
            }
        }
    }

    /**
     * Returns the one SessionDao, built lazily with the same pattern; the stored object never
     * changes once set.
     */
    @Override
    public SessionDao getSessionDao() {
        if (this.sessionDao != null) {
            return this.sessionDao;
        } else {
            // Inside the monitor the field is read again, because a thread waiting here may find
            // it already filled by the thread that held the lock.
            synchronized(this) {
                if(this.sessionDao == null) {
                    this.sessionDao = new SessionDaoImpl(this);
                }

                return this.sessionDao;
            }
        }
    }

    /**
     * Returns the cached EventDao, creating it on the first call while holding this object's
     * monitor.
     */
    @Override
    public EventDao getEventDao() {
        if (this.eventDao != null) {
            return this.eventDao;
        } else {
            // Construction happens at most once; any thread blocked here during construction
            // returns the stored instance afterwards.
            synchronized(this) {
                if(this.eventDao == null) {
                    this.eventDao = new EventDaoImpl(this);
                }

                return this.eventDao;
            }
        }
    }

    /**
     * Builds the tracker that Room uses to record which tables changed, so that observers of those
     * tables can be notified. Only the tables named in the call are tracked. room_master_table is
     * not among them, so writes to Room's own bookkeeping table notify no one.
     */
    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        // Empty map: no table here is backed by a shadow full-text table, so no tracked name needs
        // translating to another table.
        HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
        // Empty map: the schema declares no views, so no view name has to be resolved to
        // underlying tables.
        HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
        // The names must match the CREATE TABLE names exactly, since a table missing from this
        // list would have its changes go unreported to observers. The list holds the same
        // twenty-one tables, in the same order, that createAllTables builds and dropAllTables
        // removes, which makes a missing or extra entry easy to spot when a table is added.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "AccelerometerEntity", "ActivityEntity", "BatteryEntity", "CoordinateEntity", "GpsEntity", "GyroscopeEntity", "LbsEntity", "LightEntity", "LocationEntity", "MagneticEntity", "PressureEntity", "ProximityEntity", "StepsEntity", "TemperatureEntity", "WifiEntity", "SleepEventEntity", "ActivityEventEntity", "EventEntity", "SessionEntity", "ProcessEntity", "ExceptionEntity");
    }

    /**
     * Wraps the schema logic in a RoomOpenHelper and asks the configured factory for the SQLite
     * helper that will run it. The anonymous delegate holds the callbacks that Room invokes when
     * the file is created, opened, migrated or destructively reset. None of them runs during this
     * method; they run later, when the returned helper first opens the database.
     */
    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        // 39 is the schema version passed to the delegate, and Room compares it with the version
        // stored in an existing file to decide whether a migration is needed. The two strings
        // after the delegate are the identity hash and the legacy hash. The first must stay equal
        // to the value written into room_master_table in createAllTables, or the open-time
        // identity check fails.
        RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(39) {
            // Runs only when the database file is new. Every statement uses IF NOT EXISTS, so
            // running the sequence against a file that already has some of these tables adds only
            // what is missing instead of failing on the first existing table.
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase _db) {
                // Each sensor table has the same shape: an autoincrement id, the row's index
                // within its session, a nullable location_id, a required session_id, a date, and
                // then the readings. Both foreign keys cascade on delete. Example: once onOpen has
                // enabled foreign keys, deleting the SessionEntity row with session_id 7 also
                // deletes every AccelerometerEntity row whose session_id is 7.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `AccelerometerEntity` (`accelerometer_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `index_in_session` INTEGER NOT NULL, `location_id` INTEGER, `session_id` INTEGER NOT NULL, `date` INTEGER NOT NULL, `x` REAL NOT NULL, `y` REAL NOT NULL, `z` REAL NOT NULL, FOREIGN KEY(`location_id`) REFERENCES `LocationEntity`(`location_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`session_id`) REFERENCES `SessionEntity`(`session_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Indexes on both foreign-key columns let SQLite find the child rows of a deleted
                // LocationEntity or SessionEntity row without scanning this whole table during a
                // cascade.
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_AccelerometerEntity_location_id` ON `AccelerometerEntity` (`location_id`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_AccelerometerEntity_session_id` ON `AccelerometerEntity` (`session_id`)");
                // Besides the shared columns, this table stores both elapsed_realtime_millis and
                // time as required integers. activities_with_confidences is a single TEXT value
                // that may never be NULL, so whatever the entity holds must reach SQLite as one
                // string per row.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ActivityEntity` (`activity_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `index_in_session` INTEGER NOT NULL, `location_id` INTEGER, `session_id` INTEGER NOT NULL, `date` INTEGER NOT NULL, `elapsed_realtime_millis` INTEGER NOT NULL, `time` INTEGER NOT NULL, `activities_with_confidences` TEXT NOT NULL, FOREIGN KEY(`location_id`) REFERENCES `LocationEntity`(`location_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`session_id`) REFERENCES `SessionEntity`(`session_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ActivityEntity_location_id` ON `ActivityEntity` (`location_id`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ActivityEntity_session_id` ON `ActivityEntity` (`session_id`)");
                // is_charging is declared INTEGER because SQLite has no boolean column type; a
                // true or false flag is stored as a number beside the integer level.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `BatteryEntity` (`battery_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `index_in_session` INTEGER NOT NULL, `location_id` INTEGER, `session_id` INTEGER NOT NULL, `date` INTEGER NOT NULL, `is_charging` INTEGER NOT NULL, `level` INTEGER NOT NULL, FOREIGN KEY(`location_id`) REFERENCES `LocationEntity`(`location_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`session_id`) REFERENCES `SessionEntity`(`session_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_BatteryEntity_location_id` ON `BatteryEntity` (`location_id`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_BatteryEntity_session_id` ON `BatteryEntity` (`session_id`)");
                // Unlike every other sensor table, location_id is NOT NULL here, so each
                // coordinate must point at an existing location and is deleted when that location
                // is. The fix details from altitude through elapsed_realtime_nanos are nullable. A
                // fix without, for example, a bearing stores NULL there instead of a placeholder
                // number, while latitude, longitude, provider, time and source are always
                // required.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `CoordinateEntity` (`coordinate_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `index_in_session` INTEGER NOT NULL, `location_id` INTEGER NOT NULL, `session_id` INTEGER NOT NULL, `date` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `provider` TEXT NOT NULL, `time` INTEGER NOT NULL, `altitude` REAL, `accuracy` REAL, `bearing` REAL, `elapsed_realtime_uncertainty_nanos` REAL, `speed` REAL, `speed_accuracy_meters_per_second` REAL, `vertical_accuracy_meters` REAL, `bearing_accuracy_degrees` REAL, `elapsed_realtime_nanos` INTEGER, `source` INTEGER NOT NULL, FOREIGN KEY(`location_id`) REFERENCES `LocationEntity`(`location_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`session_id`) REFERENCES `SessionEntity`(`session_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_CoordinateEntity_location_id` ON `CoordinateEntity` (`location_id`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_CoordinateEntity_session_id` ON `CoordinateEntity` (`session_id`)");
                // time_to_first_fix and max_satellites are required integers. satellite_infos
                // holds all per-satellite data for the row in one TEXT column.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `GpsEntity` (`gps_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `index_in_session` INTEGER NOT NULL, `location_id` INTEGER, `session_id` INTEGER NOT NULL, `date` INTEGER NOT NULL, `time_to_first_fix` INTEGER NOT NULL, `max_satellites` INTEGER NOT NULL, `satellite_infos` TEXT NOT NULL, FOREIGN KEY(`location_id`) REFERENCES `LocationEntity`(`location_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`session_id`) REFERENCES `SessionEntity`(`session_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_GpsEntity_location_id` ON `GpsEntity` (`location_id`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_GpsEntity_session_id` ON `GpsEntity` (`session_id`)");
                // Same columns and keys as AccelerometerEntity, with three required REAL axis
                // values per row.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `GyroscopeEntity` (`gyroscope_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `index_in_session` INTEGER NOT NULL, `location_id` INTEGER, `session_id` INTEGER NOT NULL, `date` INTEGER NOT NULL, `x` REAL NOT NULL, `y` REAL NOT NULL, `z` REAL NOT NULL, FOREIGN KEY(`location_id`) REFERENCES `LocationEntity`(`location_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`session_id`) REFERENCES `SessionEntity`(`session_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_GyroscopeEntity_location_id` ON `GyroscopeEntity` (`location_id`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_GyroscopeEntity_session_id` ON `GyroscopeEntity` (`session_id`)");
                // cell_infos is a single required TEXT value per row, stored beside the shared
                // session and location columns.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `LbsEntity` (`lbs_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `index_in_session` INTEGER NOT NULL, `location_id` INTEGER, `session_id` INTEGER NOT NULL, `date` INTEGER NOT NULL, `cell_infos` TEXT NOT NULL, FOREIGN KEY(`location_id`) REFERENCES `LocationEntity`(`location_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`session_id`) REFERENCES `SessionEntity`(`session_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_LbsEntity_location_id` ON `LbsEntity` (`location_id`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_LbsEntity_session_id` ON `LbsEntity` (`session_id`)");
                // One required REAL illuminance value per row, with the shared keys and cascade
                // rules.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `LightEntity` (`light_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `index_in_session` INTEGER NOT NULL, `location_id` INTEGER, `session_id` INTEGER NOT NULL, `date` INTEGER NOT NULL, `illuminance` REAL NOT NULL, FOREIGN KEY(`location_id`) REFERENCES `LocationEntity`(`location_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`session_id`) REFERENCES `SessionEntity`(`session_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_LightEntity_location_id` ON `LightEntity` (`location_id`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_LightEntity_session_id` ON `LightEntity` (`session_id`)");
                // Parent table for the location_id foreign keys. It carries session_id with an
                // index, but it declares no foreign key of its own. Example: deleting
                // SessionEntity row 7 removes sensor rows and exceptions with session_id 7, yet
                // LocationEntity rows with session_id 7 stay. The sent_* columns are nullable, so
                // a location row can exist with them unset.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `LocationEntity` (`location_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `index_in_session` INTEGER NOT NULL, `session_id` INTEGER NOT NULL, `date` INTEGER NOT NULL, `filter_status` TEXT NOT NULL, `sent_session_id` INTEGER, `sent_date` INTEGER, `sent_response` INTEGER)");
                // Indexed for lookups by session, but since it has no foreign key, SQLite never
                // deletes rows from this table through this column.
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_LocationEntity_session_id` ON `LocationEntity` (`session_id`)");
                // Created after LocationEntity, while the earlier sensor tables were created
                // before it. SQLite checks a foreign-key parent only when rows are written, not
                // when the table is created, so the order of these CREATE statements does not
                // matter.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `MagneticEntity` (`magnetic_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `index_in_session` INTEGER NOT NULL, `location_id` INTEGER, `session_id` INTEGER NOT NULL, `date` INTEGER NOT NULL, `x` REAL NOT NULL, `y` REAL NOT NULL, `z` REAL NOT NULL, FOREIGN KEY(`location_id`) REFERENCES `LocationEntity`(`location_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`session_id`) REFERENCES `SessionEntity`(`session_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_MagneticEntity_location_id` ON `MagneticEntity` (`location_id`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_MagneticEntity_session_id` ON `MagneticEntity` (`session_id`)");
                // One required REAL pressure value per row; the location and session rules match
                // the other sensor tables.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `PressureEntity` (`pressure_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `index_in_session` INTEGER NOT NULL, `location_id` INTEGER, `session_id` INTEGER NOT NULL, `date` INTEGER NOT NULL, `pressure` REAL NOT NULL, FOREIGN KEY(`location_id`) REFERENCES `LocationEntity`(`location_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`session_id`) REFERENCES `SessionEntity`(`session_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_PressureEntity_location_id` ON `PressureEntity` (`location_id`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_PressureEntity_session_id` ON `PressureEntity` (`session_id`)");
                // One required REAL proximity value per row, with the shared foreign keys and both
                // indexes.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ProximityEntity` (`proximity_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `index_in_session` INTEGER NOT NULL, `location_id` INTEGER, `session_id` INTEGER NOT NULL, `date` INTEGER NOT NULL, `proximity` REAL NOT NULL, FOREIGN KEY(`location_id`) REFERENCES `LocationEntity`(`location_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`session_id`) REFERENCES `SessionEntity`(`session_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ProximityEntity_location_id` ON `ProximityEntity` (`location_id`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ProximityEntity_session_id` ON `ProximityEntity` (`session_id`)");
                // Both steps and steps_per_day are required integers stored together on each row.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `StepsEntity` (`steps_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `index_in_session` INTEGER NOT NULL, `location_id` INTEGER, `session_id` INTEGER NOT NULL, `date` INTEGER NOT NULL, `steps` INTEGER NOT NULL, `steps_per_day` INTEGER NOT NULL, FOREIGN KEY(`location_id`) REFERENCES `LocationEntity`(`location_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`session_id`) REFERENCES `SessionEntity`(`session_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_StepsEntity_location_id` ON `StepsEntity` (`location_id`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_StepsEntity_session_id` ON `StepsEntity` (`session_id`)");
                // One required REAL temperature value per row, linked to a location and a session
                // like the other readings.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `TemperatureEntity` (`temperature_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `index_in_session` INTEGER NOT NULL, `location_id` INTEGER, `session_id` INTEGER NOT NULL, `date` INTEGER NOT NULL, `temperature` REAL NOT NULL, FOREIGN KEY(`location_id`) REFERENCES `LocationEntity`(`location_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`session_id`) REFERENCES `SessionEntity`(`session_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_TemperatureEntity_location_id` ON `TemperatureEntity` (`location_id`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_TemperatureEntity_session_id` ON `TemperatureEntity` (`session_id`)");
                // ssid and mac are required TEXT values and level a required INTEGER. A row with
                // no network name must therefore store some string, because NULL is rejected.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `WifiEntity` (`wifi_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `index_in_session` INTEGER NOT NULL, `location_id` INTEGER, `session_id` INTEGER NOT NULL, `date` INTEGER NOT NULL, `ssid` TEXT NOT NULL, `mac` TEXT NOT NULL, `level` INTEGER NOT NULL, FOREIGN KEY(`location_id`) REFERENCES `LocationEntity`(`location_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`session_id`) REFERENCES `SessionEntity`(`session_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_WifiEntity_location_id` ON `WifiEntity` (`location_id`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_WifiEntity_session_id` ON `WifiEntity` (`session_id`)");
                // Linked to a process only by process_id, with no foreign key and no index.
                // Deleting a ProcessEntity row leaves these rows in place, and lookups by
                // process_id have to scan the table. It has no session or location column, so
                // session and location deletes never reach it.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `SleepEventEntity` (`sleep_event_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `process_id` INTEGER NOT NULL, `date` INTEGER NOT NULL, `confidence` INTEGER NOT NULL, `motion` INTEGER NOT NULL, `light` INTEGER NOT NULL)");
                // Holds the same activities_with_confidences TEXT column as ActivityEntity, but is
                // keyed by process_id instead of a session and location. Like SleepEventEntity, it
                // has no foreign keys.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ActivityEventEntity` (`activity_event_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `process_id` INTEGER NOT NULL, `date` INTEGER NOT NULL, `elapsed_realtime_millis` INTEGER NOT NULL, `activities_with_confidences` TEXT NOT NULL)");
                // A standalone table with no foreign keys, so no cascade from any other table
                // reaches it. is_unique and is_sent are integer flags, and params is a required
                // TEXT value.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `EventEntity` (`event_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` INTEGER NOT NULL, `action` TEXT NOT NULL, `params` TEXT NOT NULL, `is_unique` INTEGER NOT NULL, `is_sent` INTEGER NOT NULL)");
                // The only index on EventEntity is on action; queries on date or is_sent get no
                // index support here.
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_EventEntity_action` ON `EventEntity` (`action`)");
                // Referenced by the session_id foreign keys of every sensor table and of
                // ExceptionEntity. process_id is required and indexed, but it is not a foreign
                // key, so sessions are not removed with their process. finish_date,
                // health_check_status, is_battery_optimization_enabled and finish_reason are
                // nullable, so a session row can be inserted with them unset.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `SessionEntity` (`session_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `process_id` INTEGER NOT NULL, `create_date` INTEGER NOT NULL, `finish_date` INTEGER, `trigger_type` TEXT NOT NULL, `health_check_status` TEXT, `realtime_states` TEXT NOT NULL, `connection_states` TEXT NOT NULL, `is_battery_optimization_enabled` INTEGER, `finish_reason` TEXT)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_SessionEntity_process_id` ON `SessionEntity` (`process_id`)");
                // Named by process_id in SessionEntity, SleepEventEntity and ActivityEventEntity,
                // but no foreign key points here, so deleting a process cascades to nothing.
                // finish_date is the only nullable column.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ProcessEntity` (`process_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `create_date` INTEGER NOT NULL, `finish_date` INTEGER, `standby_bucket` TEXT NOT NULL, `application_version` TEXT NOT NULL)");
                // Its only link is session_id, which cascades on delete. It has no location
                // column, so deleting a location never touches it, while deleting a session
                // removes that session's exceptions.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ExceptionEntity` (`exception_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `session_id` INTEGER NOT NULL, `date` INTEGER NOT NULL, `message` TEXT NOT NULL, `type` INTEGER NOT NULL, FOREIGN KEY(`session_id`) REFERENCES `SessionEntity`(`session_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ExceptionEntity_session_id` ON `ExceptionEntity` (`session_id`)");
                // Room's own bookkeeping table. It is absent from the tracker list and from
                // dropAllTables, so it survives a destructive reset.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single row for this key, so rerunning the sequence
                // overwrites the stored hash instead of adding a row. The hash must equal the
                // identity hash passed to RoomOpenHelper below; changing the schema while leaving
                // either copy stale makes Room reject the file on open.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7fc098e10615a9c6daacc3aae166daaf')");
            }

            // Runs on every open, after any creation or migration. The order of steps matters. The
            // handle is stored first so that anything later calls through this instance uses the
            // connection just opened. Foreign keys come on before the tracker and user callbacks
            // run, so writes made by those callbacks already honour the ON DELETE CASCADE rules.
            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase _db) {
                // Storing the handle on the outer instance before any other step means code
                // reached from the tracker setup or from a callback sees this connection rather
                // than none.
                Database_Impl.this.mDatabase = _db;
                _db.execSQL("PRAGMA foreign_keys = ON");
                // Sets up Room's change tracking on this connection, so that writes to the tables
                // listed in createInvalidationTracker can later be reported to observers.
                Database_Impl.this.internalInitInvalidationTracker(_db);
                // The callback list is null when no callbacks were registered, and in that case
                // the loop is skipped instead of failing.
                if (Database_Impl.this.mCallbacks != null) {
                    // The size is read once and the callbacks are then called in list order, each
                    // receiving the same open handle.
                    int _size = Database_Impl.this.mCallbacks.size();

                    for(int _i = 0; _i < _size; ++_i) {
                        ((RoomDatabase.Callback)Database_Impl.this.mCallbacks.get(_i)).onOpen(_db);
                    }
                }

            }

            // Called when Room discards the old schema instead of migrating it. All twenty-one
            // tables are dropped, and SQLite drops each table's indexes along with it, so no
            // separate DROP INDEX is needed. room_master_table is left in place. Registered
            // callbacks are told through onDestructiveMigration only after the last table is gone.
            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase _db) {
                // IF EXISTS lets the sequence run to the end on a file that lacks some of these
                // tables, for example one created before a table was added.
                _db.execSQL("DROP TABLE IF EXISTS `AccelerometerEntity`");
                _db.execSQL("DROP TABLE IF EXISTS `ActivityEntity`");
                _db.execSQL("DROP TABLE IF EXISTS `BatteryEntity`");
                _db.execSQL("DROP TABLE IF EXISTS `CoordinateEntity`");
                _db.execSQL("DROP TABLE IF EXISTS `GpsEntity`");
                _db.execSQL("DROP TABLE IF EXISTS `GyroscopeEntity`");
                _db.execSQL("DROP TABLE IF EXISTS `LbsEntity`");
                _db.execSQL("DROP TABLE IF EXISTS `LightEntity`");
                // LocationEntity is dropped in the middle of the list, after the sensor tables
                // created before it and before the ones created after it; the drop order matches
                // the creation order.
                _db.execSQL("DROP TABLE IF EXISTS `LocationEntity`");
                _db.execSQL("DROP TABLE IF EXISTS `MagneticEntity`");
                _db.execSQL("DROP TABLE IF EXISTS `PressureEntity`");
                _db.execSQL("DROP TABLE IF EXISTS `ProximityEntity`");
                _db.execSQL("DROP TABLE IF EXISTS `StepsEntity`");
                _db.execSQL("DROP TABLE IF EXISTS `TemperatureEntity`");
                _db.execSQL("DROP TABLE IF EXISTS `WifiEntity`");
                _db.execSQL("DROP TABLE IF EXISTS `SleepEventEntity`");
                _db.execSQL("DROP TABLE IF EXISTS `ActivityEventEntity`");
                _db.execSQL("DROP TABLE IF EXISTS `EventEntity`");
                // SessionEntity and ProcessEntity are dropped near the end, followed by
                // ExceptionEntity, following the same order as createAllTables.
                _db.execSQL("DROP TABLE IF EXISTS `SessionEntity`");
                _db.execSQL("DROP TABLE IF EXISTS `ProcessEntity`");
                _db.execSQL("DROP TABLE IF EXISTS `ExceptionEntity`");
                // Skipped when no callbacks are registered; otherwise every callback is told that
                // the data was destroyed, in list order.
                if (Database_Impl.this.mCallbacks != null) {
                    int _size = Database_Impl.this.mCallbacks.size();

                    for(int _i = 0; _i < _size; ++_i) {
                        ((RoomDatabase.Callback)Database_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(_db);
                    }
                }

            }

            @Override
            public void onPostMigrate(@NonNull SupportSQLiteDatabase _db) {
            }

            // Called on a new file after the tables have been created. It only forwards the newly
            // built database to each registered callback, so a callback can insert initial rows
            // into tables that already exist.
            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase _db) {
                // Same null guard as in onOpen: with no callbacks registered, creation finishes
                // without further work.
                if (Database_Impl.this.mCallbacks != null) {
                    int _size = Database_Impl.this.mCallbacks.size();

                    for(int _i = 0; _i < _size; ++_i) {
                        ((RoomDatabase.Callback)Database_Impl.this.mCallbacks.get(_i)).onCreate(_db);
                    }
                }

            }

            // Runs before any migration step. It removes Room's full-text sync triggers from the
            // database, so they are not in place while tables are being altered.
            @Override
            public void onPreMigrate(@NonNull SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Compares the expected schema of each table with the one found in the database.
            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase _db) {
                // Builds the expected AccelerometerEntity. Each Column gives the name, the SQL
                // type, whether the column is NOT NULL, and its primary-key position: 1 for the id
                // and 0 for the others. No default value is expected for any column.
                HashMap<String, TableInfo.Column> _columnsAccelerometerEntity = new HashMap<String, TableInfo.Column>(8);
                _columnsAccelerometerEntity.put("accelerometer_id", new TableInfo.Column("accelerometer_id", "INTEGER", true, 1, null, 1));
                _columnsAccelerometerEntity.put("index_in_session", new TableInfo.Column("index_in_session", "INTEGER", true, 0, null, 1));
                // location_id is expected to be nullable (false), matching the CREATE TABLE, where
                // it has no NOT NULL. A file where this flag alone differs still fails the
                // comparison.
                _columnsAccelerometerEntity.put("location_id", new TableInfo.Column("location_id", "INTEGER", false, 0, null, 1));
                _columnsAccelerometerEntity.put("session_id", new TableInfo.Column("session_id", "INTEGER", true, 0, null, 1));
                _columnsAccelerometerEntity.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
                _columnsAccelerometerEntity.put("x", new TableInfo.Column("x", "REAL", true, 0, null, 1));
                _columnsAccelerometerEntity.put("y", new TableInfo.Column("y", "REAL", true, 0, null, 1));
                _columnsAccelerometerEntity.put("z", new TableInfo.Column("z", "REAL", true, 0, null, 1));
                // The set holds the two foreign keys. Because it is a set, their order here does
                // not need to match the order in which SQLite reports them.
                HashSet<TableInfo.ForeignKey> _foreignKeysAccelerometerEntity = new HashSet<TableInfo.ForeignKey>(2);
                // The arguments are the referenced table, the ON DELETE action, the ON UPDATE
                // action, the local columns and the referenced columns. They must match the
                // CASCADE and NO ACTION clauses in the CREATE TABLE statement.
                _foreignKeysAccelerometerEntity.add(new TableInfo.ForeignKey("LocationEntity", "CASCADE", "NO ACTION", Arrays.asList("location_id"), Arrays.asList("location_id")));
                _foreignKeysAccelerometerEntity.add(new TableInfo.ForeignKey("SessionEntity", "CASCADE", "NO ACTION", Arrays.asList("session_id"), Arrays.asList("session_id")));
                HashSet<TableInfo.Index> _indicesAccelerometerEntity = new HashSet<TableInfo.Index>(2);
                // false marks the index as non-unique, and ASC is the sort order of its one
                // column, matching the plain CREATE INDEX statements above.
                _indicesAccelerometerEntity.add(new TableInfo.Index("index_AccelerometerEntity_location_id", false, Arrays.asList("location_id"), Arrays.asList("ASC")));
                _indicesAccelerometerEntity.add(new TableInfo.Index("index_AccelerometerEntity_session_id", false, Arrays.asList("session_id"), Arrays.asList("ASC")));
                TableInfo _infoAccelerometerEntity = new TableInfo("AccelerometerEntity", _columnsAccelerometerEntity, _foreignKeysAccelerometerEntity, _indicesAccelerometerEntity);
                // Reads the table's actual columns, foreign keys and indexes from the open file.
                // The result is compared as a whole with the expected description.
                TableInfo _existingAccelerometerEntity = TableInfo.read(_db, "AccelerometerEntity");
                // The comparison uses TableInfo.equals. On the first mismatch the method returns
                // at once, so later tables are not checked and the message names only this table.
                // Room treats a false result as a schema the file does not satisfy and refuses to
                // continue with it.
                if (!_infoAccelerometerEntity.equals(_existingAccelerometerEntity)) {
                    // The message names the table, the entity class it maps to, and both
                    // descriptions. Finding the differing column, key or index means comparing the
                    // Expected dump with the Found dump.
                    return new RoomOpenHelper.ValidationResult(false, "AccelerometerEntity(org.nordatra.geo.producer.data.source.local.model.monitoring.AccelerometerEntity).\n Expected:\n" + _infoAccelerometerEntity + "\n Found:\n" + _existingAccelerometerEntity);
                } else {
                    // Each else branch repeats the same steps for the next table: build the
                    // expected description, read the actual one, compare. Tables are checked in
                    // the order they are created, and the nesting grows one level deeper per
                    // table.
                    HashMap<String, TableInfo.Column> _columnsActivityEntity = new HashMap<String, TableInfo.Column>(8);
                    _columnsActivityEntity.put("activity_id", new TableInfo.Column("activity_id", "INTEGER", true, 1, null, 1));
                    _columnsActivityEntity.put("index_in_session", new TableInfo.Column("index_in_session", "INTEGER", true, 0, null, 1));
                    _columnsActivityEntity.put("location_id", new TableInfo.Column("location_id", "INTEGER", false, 0, null, 1));
                    _columnsActivityEntity.put("session_id", new TableInfo.Column("session_id", "INTEGER", true, 0, null, 1));
                    _columnsActivityEntity.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
                    _columnsActivityEntity.put("elapsed_realtime_millis", new TableInfo.Column("elapsed_realtime_millis", "INTEGER", true, 0, null, 1));
                    _columnsActivityEntity.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
                    _columnsActivityEntity.put("activities_with_confidences", new TableInfo.Column("activities_with_confidences", "TEXT", true, 0, null, 1));
                    HashSet<TableInfo.ForeignKey> _foreignKeysActivityEntity = new HashSet<TableInfo.ForeignKey>(2);
                    _foreignKeysActivityEntity.add(new TableInfo.ForeignKey("LocationEntity", "CASCADE", "NO ACTION", Arrays.asList("location_id"), Arrays.asList("location_id")));
                    _foreignKeysActivityEntity.add(new TableInfo.ForeignKey("SessionEntity", "CASCADE", "NO ACTION", Arrays.asList("session_id"), Arrays.asList("session_id")));
                    HashSet<TableInfo.Index> _indicesActivityEntity = new HashSet<TableInfo.Index>(2);
                    _indicesActivityEntity.add(new TableInfo.Index("index_ActivityEntity_location_id", false, Arrays.asList("location_id"), Arrays.asList("ASC")));
                    _indicesActivityEntity.add(new TableInfo.Index("index_ActivityEntity_session_id", false, Arrays.asList("session_id"), Arrays.asList("ASC")));
                    TableInfo _infoActivityEntity = new TableInfo("ActivityEntity", _columnsActivityEntity, _foreignKeysActivityEntity, _indicesActivityEntity);
                    TableInfo _existingActivityEntity = TableInfo.read(_db, "ActivityEntity");
                    // Same check for ActivityEntity. Its TEXT column must be reported as TEXT and
                    // NOT NULL, or the comparison fails.
                    if (!_infoActivityEntity.equals(_existingActivityEntity)) {
                        return new RoomOpenHelper.ValidationResult(false, "ActivityEntity(org.nordatra.geo.producer.data.source.local.model.monitoring.ActivityEntity).\n Expected:\n" + _infoActivityEntity + "\n Found:\n" + _existingActivityEntity);
                    } else {
                        // BatteryEntity expects seven columns, two foreign keys and two indexes,
                        // mirroring its CREATE TABLE.
                        HashMap<String, TableInfo.Column> _columnsBatteryEntity = new HashMap<String, TableInfo.Column>(7);
                        _columnsBatteryEntity.put("battery_id", new TableInfo.Column("battery_id", "INTEGER", true, 1, null, 1));
                        _columnsBatteryEntity.put("index_in_session", new TableInfo.Column("index_in_session", "INTEGER", true, 0, null, 1));
                        _columnsBatteryEntity.put("location_id", new TableInfo.Column("location_id", "INTEGER", false, 0, null, 1));
                        _columnsBatteryEntity.put("session_id", new TableInfo.Column("session_id", "INTEGER", true, 0, null, 1));
                        _columnsBatteryEntity.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
                        _columnsBatteryEntity.put("is_charging", new TableInfo.Column("is_charging", "INTEGER", true, 0, null, 1));
                        _columnsBatteryEntity.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, 1));
                        HashSet<TableInfo.ForeignKey> _foreignKeysBatteryEntity = new HashSet<TableInfo.ForeignKey>(2);
                        _foreignKeysBatteryEntity.add(new TableInfo.ForeignKey("LocationEntity", "CASCADE", "NO ACTION", Arrays.asList("location_id"), Arrays.asList("location_id")));
                        _foreignKeysBatteryEntity.add(new TableInfo.ForeignKey("SessionEntity", "CASCADE", "NO ACTION", Arrays.asList("session_id"), Arrays.asList("session_id")));
                        HashSet<TableInfo.Index> _indicesBatteryEntity = new HashSet<TableInfo.Index>(2);
                        _indicesBatteryEntity.add(new TableInfo.Index("index_BatteryEntity_location_id", false, Arrays.asList("location_id"), Arrays.asList("ASC")));
                        _indicesBatteryEntity.add(new TableInfo.Index("index_BatteryEntity_session_id", false, Arrays.asList("session_id"), Arrays.asList("ASC")));
                        TableInfo _infoBatteryEntity = new TableInfo("BatteryEntity", _columnsBatteryEntity, _foreignKeysBatteryEntity, _indicesBatteryEntity);
                        TableInfo _existingBatteryEntity = TableInfo.read(_db, "BatteryEntity");
                        if (!_infoBatteryEntity.equals(_existingBatteryEntity)) {
                            return new RoomOpenHelper.ValidationResult(false, "BatteryEntity(org.nordatra.geo.producer.data.source.local.model.monitoring.BatteryEntity).\n Expected:\n" + _infoBatteryEntity + "\n Found:\n" + _existingBatteryEntity);
                        } else {
                            // CoordinateEntity expects nineteen columns. It is the one sensor
                            // table whose location_id is expected NOT NULL (true here), in line
                            // with its CREATE TABLE.
                            HashMap<String, TableInfo.Column> _columnsCoordinateEntity = new HashMap<String, TableInfo.Column>(19);
                            _columnsCoordinateEntity.put("coordinate_id", new TableInfo.Column("coordinate_id", "INTEGER", true, 1, null, 1));
                            _columnsCoordinateEntity.put("index_in_session", new TableInfo.Column("index_in_session", "INTEGER", true, 0, null, 1));
                            _columnsCoordinateEntity.put("location_id", new TableInfo.Column("location_id", "INTEGER", true, 0, null, 1));
                            _columnsCoordinateEntity.put("session_id", new TableInfo.Column("session_id", "INTEGER", true, 0, null, 1));
                            _columnsCoordinateEntity.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
                            _columnsCoordinateEntity.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
                            _columnsCoordinateEntity.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
                            _columnsCoordinateEntity.put("provider", new TableInfo.Column("provider", "TEXT", true, 0, null, 1));
                            _columnsCoordinateEntity.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
                            // From altitude onward, the optional fix fields are expected nullable.
                            // source, at the end, is required again.
                            _columnsCoordinateEntity.put("altitude", new TableInfo.Column("altitude", "REAL", false, 0, null, 1));
                            _columnsCoordinateEntity.put("accuracy", new TableInfo.Column("accuracy", "REAL", false, 0, null, 1));
                            _columnsCoordinateEntity.put("bearing", new TableInfo.Column("bearing", "REAL", false, 0, null, 1));
                            _columnsCoordinateEntity.put("elapsed_realtime_uncertainty_nanos", new TableInfo.Column("elapsed_realtime_uncertainty_nanos", "REAL", false, 0, null, 1));
                            _columnsCoordinateEntity.put("speed", new TableInfo.Column("speed", "REAL", false, 0, null, 1));
                            _columnsCoordinateEntity.put("speed_accuracy_meters_per_second", new TableInfo.Column("speed_accuracy_meters_per_second", "REAL", false, 0, null, 1));
                            _columnsCoordinateEntity.put("vertical_accuracy_meters", new TableInfo.Column("vertical_accuracy_meters", "REAL", false, 0, null, 1));
                            _columnsCoordinateEntity.put("bearing_accuracy_degrees", new TableInfo.Column("bearing_accuracy_degrees", "REAL", false, 0, null, 1));
                            // The types must match the CREATE TABLE exactly:
                            // elapsed_realtime_nanos is INTEGER while
                            // elapsed_realtime_uncertainty_nanos is REAL, and swapping either
                            // would fail the check.
                            _columnsCoordinateEntity.put("elapsed_realtime_nanos", new TableInfo.Column("elapsed_realtime_nanos", "INTEGER", false, 0, null, 1));
                            _columnsCoordinateEntity.put("source", new TableInfo.Column("source", "INTEGER", true, 0, null, 1));
                            HashSet<TableInfo.ForeignKey> _foreignKeysCoordinateEntity = new HashSet<TableInfo.ForeignKey>(2);
                            _foreignKeysCoordinateEntity.add(new TableInfo.ForeignKey("LocationEntity", "CASCADE", "NO ACTION", Arrays.asList("location_id"), Arrays.asList("location_id")));
                            _foreignKeysCoordinateEntity.add(new TableInfo.ForeignKey("SessionEntity", "CASCADE", "NO ACTION", Arrays.asList("session_id"), Arrays.asList("session_id")));
                            HashSet<TableInfo.Index> _indicesCoordinateEntity = new HashSet<TableInfo.Index>(2);
                            _indicesCoordinateEntity.add(new TableInfo.Index("index_CoordinateEntity_location_id", false, Arrays.asList("location_id"), Arrays.asList("ASC")));
                            _indicesCoordinateEntity.add(new TableInfo.Index("index_CoordinateEntity_session_id", false, Arrays.asList("session_id"), Arrays.asList("ASC")));
                            TableInfo _infoCoordinateEntity = new TableInfo("CoordinateEntity", _columnsCoordinateEntity, _foreignKeysCoordinateEntity, _indicesCoordinateEntity);
                            TableInfo _existingCoordinateEntity = TableInfo.read(_db, "CoordinateEntity");
                            if (!_infoCoordinateEntity.equals(_existingCoordinateEntity)) {
                                return new RoomOpenHelper.ValidationResult(false, "CoordinateEntity(org.nordatra.geo.producer.data.source.local.model.monitoring.CoordinateEntity).\n Expected:\n" + _infoCoordinateEntity + "\n Found:\n" + _existingCoordinateEntity);
                            } else {
                                // GpsEntity: satellite_infos is expected as required TEXT,
                                // alongside the two integer counters.
                                HashMap<String, TableInfo.Column> _columnsGpsEntity = new HashMap<String, TableInfo.Column>(8);
                                _columnsGpsEntity.put("gps_id", new TableInfo.Column("gps_id", "INTEGER", true, 1, null, 1));
                                _columnsGpsEntity.put("index_in_session", new TableInfo.Column("index_in_session", "INTEGER", true, 0, null, 1));
                                _columnsGpsEntity.put("location_id", new TableInfo.Column("location_id", "INTEGER", false, 0, null, 1));
                                _columnsGpsEntity.put("session_id", new TableInfo.Column("session_id", "INTEGER", true, 0, null, 1));
                                _columnsGpsEntity.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
                                _columnsGpsEntity.put("time_to_first_fix", new TableInfo.Column("time_to_first_fix", "INTEGER", true, 0, null, 1));
                                _columnsGpsEntity.put("max_satellites", new TableInfo.Column("max_satellites", "INTEGER", true, 0, null, 1));
                                _columnsGpsEntity.put("satellite_infos", new TableInfo.Column("satellite_infos", "TEXT", true, 0, null, 1));
                                HashSet<TableInfo.ForeignKey> _foreignKeysGpsEntity = new HashSet<TableInfo.ForeignKey>(2);
                                _foreignKeysGpsEntity.add(new TableInfo.ForeignKey("LocationEntity", "CASCADE", "NO ACTION", Arrays.asList("location_id"), Arrays.asList("location_id")));
                                _foreignKeysGpsEntity.add(new TableInfo.ForeignKey("SessionEntity", "CASCADE", "NO ACTION", Arrays.asList("session_id"), Arrays.asList("session_id")));
                                HashSet<TableInfo.Index> _indicesGpsEntity = new HashSet<TableInfo.Index>(2);
                                _indicesGpsEntity.add(new TableInfo.Index("index_GpsEntity_location_id", false, Arrays.asList("location_id"), Arrays.asList("ASC")));
                                _indicesGpsEntity.add(new TableInfo.Index("index_GpsEntity_session_id", false, Arrays.asList("session_id"), Arrays.asList("ASC")));
                                TableInfo _infoGpsEntity = new TableInfo("GpsEntity", _columnsGpsEntity, _foreignKeysGpsEntity, _indicesGpsEntity);
                                TableInfo _existingGpsEntity = TableInfo.read(_db, "GpsEntity");
                                if (!_infoGpsEntity.equals(_existingGpsEntity)) {
                                    return new RoomOpenHelper.ValidationResult(false, "GpsEntity(org.nordatra.geo.producer.data.source.local.model.monitoring.GpsEntity).\n Expected:\n" + _infoGpsEntity + "\n Found:\n" + _existingGpsEntity);
                                } else {
                                    // GyroscopeEntity has the same expected shape as
                                    // AccelerometerEntity, apart from its own id and index names.
                                    HashMap<String, TableInfo.Column> _columnsGyroscopeEntity = new HashMap<String, TableInfo.Column>(8);
                                    _columnsGyroscopeEntity.put("gyroscope_id", new TableInfo.Column("gyroscope_id", "INTEGER", true, 1, null, 1));
                                    _columnsGyroscopeEntity.put("index_in_session", new TableInfo.Column("index_in_session", "INTEGER", true, 0, null, 1));
                                    _columnsGyroscopeEntity.put("location_id", new TableInfo.Column("location_id", "INTEGER", false, 0, null, 1));
                                    _columnsGyroscopeEntity.put("session_id", new TableInfo.Column("session_id", "INTEGER", true, 0, null, 1));
                                    _columnsGyroscopeEntity.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
                                    _columnsGyroscopeEntity.put("x", new TableInfo.Column("x", "REAL", true, 0, null, 1));
                                    _columnsGyroscopeEntity.put("y", new TableInfo.Column("y", "REAL", true, 0, null, 1));
                                    _columnsGyroscopeEntity.put("z", new TableInfo.Column("z", "REAL", true, 0, null, 1));
                                    HashSet<TableInfo.ForeignKey> _foreignKeysGyroscopeEntity = new HashSet<TableInfo.ForeignKey>(2);
                                    _foreignKeysGyroscopeEntity.add(new TableInfo.ForeignKey("LocationEntity", "CASCADE", "NO ACTION", Arrays.asList("location_id"), Arrays.asList("location_id")));
                                    _foreignKeysGyroscopeEntity.add(new TableInfo.ForeignKey("SessionEntity", "CASCADE", "NO ACTION", Arrays.asList("session_id"), Arrays.asList("session_id")));
                                    HashSet<TableInfo.Index> _indicesGyroscopeEntity = new HashSet<TableInfo.Index>(2);
                                    _indicesGyroscopeEntity.add(new TableInfo.Index("index_GyroscopeEntity_location_id", false, Arrays.asList("location_id"), Arrays.asList("ASC")));
                                    _indicesGyroscopeEntity.add(new TableInfo.Index("index_GyroscopeEntity_session_id", false, Arrays.asList("session_id"), Arrays.asList("ASC")));
                                    TableInfo _infoGyroscopeEntity = new TableInfo("GyroscopeEntity", _columnsGyroscopeEntity, _foreignKeysGyroscopeEntity, _indicesGyroscopeEntity);
                                    TableInfo _existingGyroscopeEntity = TableInfo.read(_db, "GyroscopeEntity");
                                    if (!_infoGyroscopeEntity.equals(_existingGyroscopeEntity)) {
                                        return new RoomOpenHelper.ValidationResult(false, "GyroscopeEntity(org.nordatra.geo.producer.data.source.local.model.monitoring.GyroscopeEntity).\n Expected:\n" + _infoGyroscopeEntity + "\n Found:\n" + _existingGyroscopeEntity);
                                    } else {
                                        // LbsEntity expects six columns, the last being the
                                        // required TEXT cell_infos.
                                        HashMap<String, TableInfo.Column> _columnsLbsEntity = new HashMap<String, TableInfo.Column>(6);
                                        _columnsLbsEntity.put("lbs_id", new TableInfo.Column("lbs_id", "INTEGER", true, 1, null, 1));
                                        _columnsLbsEntity.put("index_in_session", new TableInfo.Column("index_in_session", "INTEGER", true, 0, null, 1));
                                        _columnsLbsEntity.put("location_id", new TableInfo.Column("location_id", "INTEGER", false, 0, null, 1));
                                        _columnsLbsEntity.put("session_id", new TableInfo.Column("session_id", "INTEGER", true, 0, null, 1));
                                        _columnsLbsEntity.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
                                        _columnsLbsEntity.put("cell_infos", new TableInfo.Column("cell_infos", "TEXT", true, 0, null, 1));
                                        HashSet<TableInfo.ForeignKey> _foreignKeysLbsEntity = new HashSet<TableInfo.ForeignKey>(2);
                                        _foreignKeysLbsEntity.add(new TableInfo.ForeignKey("LocationEntity", "CASCADE", "NO ACTION", Arrays.asList("location_id"), Arrays.asList("location_id")));
                                        _foreignKeysLbsEntity.add(new TableInfo.ForeignKey("SessionEntity", "CASCADE", "NO ACTION", Arrays.asList("session_id"), Arrays.asList("session_id")));
                                        HashSet<TableInfo.Index> _indicesLbsEntity = new HashSet<TableInfo.Index>(2);
                                        _indicesLbsEntity.add(new TableInfo.Index("index_LbsEntity_location_id", false, Arrays.asList("location_id"), Arrays.asList("ASC")));
                                        _indicesLbsEntity.add(new TableInfo.Index("index_LbsEntity_session_id", false, Arrays.asList("session_id"), Arrays.asList("ASC")));
                                        TableInfo _infoLbsEntity = new TableInfo("LbsEntity", _columnsLbsEntity, _foreignKeysLbsEntity, _indicesLbsEntity);
                                        TableInfo _existingLbsEntity = TableInfo.read(_db, "LbsEntity");
                                        if (!_infoLbsEntity.equals(_existingLbsEntity)) {
                                            return new RoomOpenHelper.ValidationResult(false, "LbsEntity(org.nordatra.geo.producer.data.source.local.model.monitoring.LbsEntity).\n Expected:\n" + _infoLbsEntity + "\n Found:\n" + _existingLbsEntity);
                                        } else {
                                            // LightEntity expects six columns, with illuminance as
                                            // a required REAL.
                                            HashMap<String, TableInfo.Column> _columnsLightEntity = new HashMap<String, TableInfo.Column>(6);
                                            _columnsLightEntity.put("light_id", new TableInfo.Column("light_id", "INTEGER", true, 1, null, 1));
                                            _columnsLightEntity.put("index_in_session", new TableInfo.Column("index_in_session", "INTEGER", true, 0, null, 1));
                                            _columnsLightEntity.put("location_id", new TableInfo.Column("location_id", "INTEGER", false, 0, null, 1));
                                            _columnsLightEntity.put("session_id", new TableInfo.Column("session_id", "INTEGER", true, 0, null, 1));
                                            _columnsLightEntity.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
                                            _columnsLightEntity.put("illuminance", new TableInfo.Column("illuminance", "REAL", true, 0, null, 1));
                                            HashSet<TableInfo.ForeignKey> _foreignKeysLightEntity = new HashSet<TableInfo.ForeignKey>(2);
                                            _foreignKeysLightEntity.add(new TableInfo.ForeignKey("LocationEntity", "CASCADE", "NO ACTION", Arrays.asList("location_id"), Arrays.asList("location_id")));
                                            _foreignKeysLightEntity.add(new TableInfo.ForeignKey("SessionEntity", "CASCADE", "NO ACTION", Arrays.asList("session_id"), Arrays.asList("session_id")));
                                            HashSet<TableInfo.Index> _indicesLightEntity = new HashSet<TableInfo.Index>(2);
                                            _indicesLightEntity.add(new TableInfo.Index("index_LightEntity_location_id", false, Arrays.asList("location_id"), Arrays.asList("ASC")));
                                            _indicesLightEntity.add(new TableInfo.Index("index_LightEntity_session_id", false, Arrays.asList("session_id"), Arrays.asList("ASC")));
                                            TableInfo _infoLightEntity = new TableInfo("LightEntity", _columnsLightEntity, _foreignKeysLightEntity, _indicesLightEntity);
                                            TableInfo _existingLightEntity = TableInfo.read(_db, "LightEntity");
                                            if (!_infoLightEntity.equals(_existingLightEntity)) {
                                                return new RoomOpenHelper.ValidationResult(false, "LightEntity(org.nordatra.geo.producer.data.source.local.model.monitoring.LightEntity).\n Expected:\n" + _infoLightEntity + "\n Found:\n" + _existingLightEntity);
                                            } else {
                                                // LocationEntity expects eight columns. Its three
                                                // sent_* columns are expected nullable (false), and
                                                // filter_status required.
                                                HashMap<String, TableInfo.Column> _columnsLocationEntity = new HashMap<String, TableInfo.Column>(8);
                                                _columnsLocationEntity.put("location_id", new TableInfo.Column("location_id", "INTEGER", true, 1, null, 1));
                                                _columnsLocationEntity.put("index_in_session", new TableInfo.Column("index_in_session", "INTEGER", true, 0, null, 1));
                                                _columnsLocationEntity.put("session_id", new TableInfo.Column("session_id", "INTEGER", true, 0, null, 1));
                                                _columnsLocationEntity.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
                                                _columnsLocationEntity.put("filter_status", new TableInfo.Column("filter_status", "TEXT", true, 0, null, 1));
                                                _columnsLocationEntity.put("sent_session_id", new TableInfo.Column("sent_session_id", "INTEGER", false, 0, null, 1));
                                                _columnsLocationEntity.put("sent_date", new TableInfo.Column("sent_date", "INTEGER", false, 0, null, 1));
                                                _columnsLocationEntity.put("sent_response", new TableInfo.Column("sent_response", "INTEGER", false, 0, null, 1));
                                                // An empty foreign-key set: LocationEntity is
                                                // expected to reference no other table, matching its
                                                // CREATE TABLE, which declares none.
                                                HashSet<TableInfo.ForeignKey> _foreignKeysLocationEntity = new HashSet<TableInfo.ForeignKey>(0);
                                                // A single expected index, on session_id. The column
                                                // is indexed but carries no foreign key.
                                                HashSet<TableInfo.Index> _indicesLocationEntity = new HashSet<TableInfo.Index>(1);
                                                _indicesLocationEntity.add(new TableInfo.Index("index_LocationEntity_session_id", false, Arrays.asList("session_id"), Arrays.asList("ASC")));
                                                TableInfo _infoLocationEntity = new TableInfo("LocationEntity", _columnsLocationEntity, _foreignKeysLocationEntity, _indicesLocationEntity);
                                                TableInfo _existingLocationEntity = TableInfo.read(_db, "LocationEntity");
                                                if (!_infoLocationEntity.equals(_existingLocationEntity)) {
                                                    return new RoomOpenHelper.ValidationResult(false, "LocationEntity(org.nordatra.geo.producer.data.source.local.model.LocationEntity).\n Expected:\n" + _infoLocationEntity + "\n Found:\n" + _existingLocationEntity);
                                                } else {
                                                    // MagneticEntity repeats the three-axis layout of
                                                    // the accelerometer and gyroscope tables.
                                                    HashMap<String, TableInfo.Column> _columnsMagneticEntity = new HashMap<String, TableInfo.Column>(8);
                                                    _columnsMagneticEntity.put("magnetic_id", new TableInfo.Column("magnetic_id", "INTEGER", true, 1, null, 1));
                                                    _columnsMagneticEntity.put("index_in_session", new TableInfo.Column("index_in_session", "INTEGER", true, 0, null, 1));
                                                    _columnsMagneticEntity.put("location_id", new TableInfo.Column("location_id", "INTEGER", false, 0, null, 1));
                                                    _columnsMagneticEntity.put("session_id", new TableInfo.Column("session_id", "INTEGER", true, 0, null, 1));
                                                    _columnsMagneticEntity.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
                                                    _columnsMagneticEntity.put("x", new TableInfo.Column("x", "REAL", true, 0, null, 1));
                                                    _columnsMagneticEntity.put("y", new TableInfo.Column("y", "REAL", true, 0, null, 1));
                                                    _columnsMagneticEntity.put("z", new TableInfo.Column("z", "REAL", true, 0, null, 1));
                                                    HashSet<TableInfo.ForeignKey> _foreignKeysMagneticEntity = new HashSet<TableInfo.ForeignKey>(2);
                                                    _foreignKeysMagneticEntity.add(new TableInfo.ForeignKey("LocationEntity", "CASCADE", "NO ACTION", Arrays.asList("location_id"), Arrays.asList("location_id")));
                                                    _foreignKeysMagneticEntity.add(new TableInfo.ForeignKey("SessionEntity", "CASCADE", "NO ACTION", Arrays.asList("session_id"), Arrays.asList("session_id")));
                                                    HashSet<TableInfo.Index> _indicesMagneticEntity = new HashSet<TableInfo.Index>(2);
                                                    _indicesMagneticEntity.add(new TableInfo.Index("index_MagneticEntity_location_id", false, Arrays.asList("location_id"), Arrays.asList("ASC")));
                                                    _indicesMagneticEntity.add(new TableInfo.Index("index_MagneticEntity_session_id", false, Arrays.asList("session_id"), Arrays.asList("ASC")));
                                                    TableInfo _infoMagneticEntity = new TableInfo("MagneticEntity", _columnsMagneticEntity, _foreignKeysMagneticEntity, _indicesMagneticEntity);
                                                    TableInfo _existingMagneticEntity = TableInfo.read(_db, "MagneticEntity");
                                                    if (!_infoMagneticEntity.equals(_existingMagneticEntity)) {
                                                        return new RoomOpenHelper.ValidationResult(false, "MagneticEntity(org.nordatra.geo.producer.data.source.local.model.monitoring.MagneticEntity).\n Expected:\n" + _infoMagneticEntity + "\n Found:\n" + _existingMagneticEntity);
                                                    } else {
                                                        // PressureEntity expects one REAL reading after the
                                                        // shared columns.
                                                        HashMap<String, TableInfo.Column> _columnsPressureEntity = new HashMap<String, TableInfo.Column>(6);
                                                        _columnsPressureEntity.put("pressure_id", new TableInfo.Column("pressure_id", "INTEGER", true, 1, null, 1));
                                                        _columnsPressureEntity.put("index_in_session", new TableInfo.Column("index_in_session", "INTEGER", true, 0, null, 1));
                                                        _columnsPressureEntity.put("location_id", new TableInfo.Column("location_id", "INTEGER", false, 0, null, 1));
                                                        _columnsPressureEntity.put("session_id", new TableInfo.Column("session_id", "INTEGER", true, 0, null, 1));
                                                        _columnsPressureEntity.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
                                                        _columnsPressureEntity.put("pressure", new TableInfo.Column("pressure", "REAL", true, 0, null, 1));
                                                        HashSet<TableInfo.ForeignKey> _foreignKeysPressureEntity = new HashSet<TableInfo.ForeignKey>(2);
                                                        _foreignKeysPressureEntity.add(new TableInfo.ForeignKey("LocationEntity", "CASCADE", "NO ACTION", Arrays.asList("location_id"), Arrays.asList("location_id")));
                                                        _foreignKeysPressureEntity.add(new TableInfo.ForeignKey("SessionEntity", "CASCADE", "NO ACTION", Arrays.asList("session_id"), Arrays.asList("session_id")));
                                                        HashSet<TableInfo.Index> _indicesPressureEntity = new HashSet<TableInfo.Index>(2);
                                                        _indicesPressureEntity.add(new TableInfo.Index("index_PressureEntity_location_id", false, Arrays.asList("location_id"), Arrays.asList("ASC")));
                                                        _indicesPressureEntity.add(new TableInfo.Index("index_PressureEntity_session_id", false, Arrays.asList("session_id"), Arrays.asList("ASC")));
                                                        TableInfo _infoPressureEntity = new TableInfo("PressureEntity", _columnsPressureEntity, _foreignKeysPressureEntity, _indicesPressureEntity);
                                                        TableInfo _existingPressureEntity = TableInfo.read(_db, "PressureEntity");
                                                        if (!_infoPressureEntity.equals(_existingPressureEntity)) {
                                                            return new RoomOpenHelper.ValidationResult(false, "PressureEntity(org.nordatra.geo.producer.data.source.local.model.monitoring.PressureEntity).\n Expected:\n" + _infoPressureEntity + "\n Found:\n" + _existingPressureEntity);
                                                        } else {
                                                            // ProximityEntity expects one REAL reading after the
                                                            // shared columns.
                                                            HashMap<String, TableInfo.Column> _columnsProximityEntity = new HashMap<String, TableInfo.Column>(6);
                                                            _columnsProximityEntity.put("proximity_id", new TableInfo.Column("proximity_id", "INTEGER", true, 1, null, 1));
                                                            _columnsProximityEntity.put("index_in_session", new TableInfo.Column("index_in_session", "INTEGER", true, 0, null, 1));
                                                            _columnsProximityEntity.put("location_id", new TableInfo.Column("location_id", "INTEGER", false, 0, null, 1));
                                                            _columnsProximityEntity.put("session_id", new TableInfo.Column("session_id", "INTEGER", true, 0, null, 1));
                                                            _columnsProximityEntity.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
                                                            _columnsProximityEntity.put("proximity", new TableInfo.Column("proximity", "REAL", true, 0, null, 1));
                                                            HashSet<TableInfo.ForeignKey> _foreignKeysProximityEntity = new HashSet<TableInfo.ForeignKey>(2);
                                                            _foreignKeysProximityEntity.add(new TableInfo.ForeignKey("LocationEntity", "CASCADE", "NO ACTION", Arrays.asList("location_id"), Arrays.asList("location_id")));
                                                            _foreignKeysProximityEntity.add(new TableInfo.ForeignKey("SessionEntity", "CASCADE", "NO ACTION", Arrays.asList("session_id"), Arrays.asList("session_id")));
                                                            HashSet<TableInfo.Index> _indicesProximityEntity = new HashSet<TableInfo.Index>(2);
                                                            _indicesProximityEntity.add(new TableInfo.Index("index_ProximityEntity_location_id", false, Arrays.asList("location_id"), Arrays.asList("ASC")));
                                                            _indicesProximityEntity.add(new TableInfo.Index("index_ProximityEntity_session_id", false, Arrays.asList("session_id"), Arrays.asList("ASC")));
                                                            TableInfo _infoProximityEntity = new TableInfo("ProximityEntity", _columnsProximityEntity, _foreignKeysProximityEntity, _indicesProximityEntity);
                                                            TableInfo _existingProximityEntity = TableInfo.read(_db, "ProximityEntity");
                                                            if (!_infoProximityEntity.equals(_existingProximityEntity)) {
                                                                return new RoomOpenHelper.ValidationResult(false, "ProximityEntity(org.nordatra.geo.producer.data.source.local.model.monitoring.ProximityEntity).\n Expected:\n" + _infoProximityEntity + "\n Found:\n" + _existingProximityEntity);
                                                            } else {
                                                                // StepsEntity expects seven columns, with both step
                                                                // counts required integers.
                                                                HashMap<String, TableInfo.Column> _columnsStepsEntity = new HashMap<String, TableInfo.Column>(7);
                                                                _columnsStepsEntity.put("steps_id", new TableInfo.Column("steps_id", "INTEGER", true, 1, null, 1));
                                                                _columnsStepsEntity.put("index_in_session", new TableInfo.Column("index_in_session", "INTEGER", true, 0, null, 1));
                                                                _columnsStepsEntity.put("location_id", new TableInfo.Column("location_id", "INTEGER", false, 0, null, 1));
                                                                _columnsStepsEntity.put("session_id", new TableInfo.Column("session_id", "INTEGER", true, 0, null, 1));
                                                                _columnsStepsEntity.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
                                                                _columnsStepsEntity.put("steps", new TableInfo.Column("steps", "INTEGER", true, 0, null, 1));
                                                                _columnsStepsEntity.put("steps_per_day", new TableInfo.Column("steps_per_day", "INTEGER", true, 0, null, 1));
                                                                HashSet<TableInfo.ForeignKey> _foreignKeysStepsEntity = new HashSet<TableInfo.ForeignKey>(2);
                                                                _foreignKeysStepsEntity.add(new TableInfo.ForeignKey("LocationEntity", "CASCADE", "NO ACTION", Arrays.asList("location_id"), Arrays.asList("location_id")));
                                                                _foreignKeysStepsEntity.add(new TableInfo.ForeignKey("SessionEntity", "CASCADE", "NO ACTION", Arrays.asList("session_id"), Arrays.asList("session_id")));
                                                                HashSet<TableInfo.Index> _indicesStepsEntity = new HashSet<TableInfo.Index>(2);
                                                                _indicesStepsEntity.add(new TableInfo.Index("index_StepsEntity_location_id", false, Arrays.asList("location_id"), Arrays.asList("ASC")));
                                                                _indicesStepsEntity.add(new TableInfo.Index("index_StepsEntity_session_id", false, Arrays.asList("session_id"), Arrays.asList("ASC")));
                                                                TableInfo _infoStepsEntity = new TableInfo("StepsEntity", _columnsStepsEntity, _foreignKeysStepsEntity, _indicesStepsEntity);
                                                                TableInfo _existingStepsEntity = TableInfo.read(_db, "StepsEntity");
                                                                if (!_infoStepsEntity.equals(_existingStepsEntity)) {
                                                                    return new RoomOpenHelper.ValidationResult(false, "StepsEntity(org.nordatra.geo.producer.data.source.local.model.monitoring.StepsEntity).\n Expected:\n" + _infoStepsEntity + "\n Found:\n" + _existingStepsEntity);
                                                                } else {
                                                                    // TemperatureEntity expects one REAL reading after
                                                                    // the shared columns.
                                                                    HashMap<String, TableInfo.Column> _columnsTemperatureEntity = new HashMap<String, TableInfo.Column>(6);
                                                                    _columnsTemperatureEntity.put("temperature_id", new TableInfo.Column("temperature_id", "INTEGER", true, 1, null, 1));
                                                                    _columnsTemperatureEntity.put("index_in_session", new TableInfo.Column("index_in_session", "INTEGER", true, 0, null, 1));
                                                                    _columnsTemperatureEntity.put("location_id", new TableInfo.Column("location_id", "INTEGER", false, 0, null, 1));
                                                                    _columnsTemperatureEntity.put("session_id", new TableInfo.Column("session_id", "INTEGER", true, 0, null, 1));
                                                                    _columnsTemperatureEntity.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
                                                                    _columnsTemperatureEntity.put("temperature", new TableInfo.Column("temperature", "REAL", true, 0, null, 1));
                                                                    HashSet<TableInfo.ForeignKey> _foreignKeysTemperatureEntity = new HashSet<TableInfo.ForeignKey>(2);
                                                                    _foreignKeysTemperatureEntity.add(new TableInfo.ForeignKey("LocationEntity", "CASCADE", "NO ACTION", Arrays.asList("location_id"), Arrays.asList("location_id")));
                                                                    _foreignKeysTemperatureEntity.add(new TableInfo.ForeignKey("SessionEntity", "CASCADE", "NO ACTION", Arrays.asList("session_id"), Arrays.asList("session_id")));
                                                                    HashSet<TableInfo.Index> _indicesTemperatureEntity = new HashSet<TableInfo.Index>(2);
                                                                    _indicesTemperatureEntity.add(new TableInfo.Index("index_TemperatureEntity_location_id", false, Arrays.asList("location_id"), Arrays.asList("ASC")));
                                                                    _indicesTemperatureEntity.add(new TableInfo.Index("index_TemperatureEntity_session_id", false, Arrays.asList("session_id"), Arrays.asList("ASC")));
                                                                    TableInfo _infoTemperatureEntity = new TableInfo("TemperatureEntity", _columnsTemperatureEntity, _foreignKeysTemperatureEntity, _indicesTemperatureEntity);
                                                                    TableInfo _existingTemperatureEntity = TableInfo.read(_db, "TemperatureEntity");
                                                                    if (!_infoTemperatureEntity.equals(_existingTemperatureEntity)) {
                                                                        return new RoomOpenHelper.ValidationResult(false, "TemperatureEntity(org.nordatra.geo.producer.data.source.local.model.monitoring.TemperatureEntity).\n Expected:\n" + _infoTemperatureEntity + "\n Found:\n" + _existingTemperatureEntity);
                                                                    } else {
                                                                        // WifiEntity expects eight columns: two required
                                                                        // TEXT values and a required INTEGER level.
                                                                        HashMap<String, TableInfo.Column> _columnsWifiEntity = new HashMap<String, TableInfo.Column>(8);
                                                                        _columnsWifiEntity.put("wifi_id", new TableInfo.Column("wifi_id", "INTEGER", true, 1, null, 1));
                                                                        _columnsWifiEntity.put("index_in_session", new TableInfo.Column("index_in_session", "INTEGER", true, 0, null, 1));
                                                                        _columnsWifiEntity.put("location_id", new TableInfo.Column("location_id", "INTEGER", false, 0, null, 1));
                                                                        _columnsWifiEntity.put("session_id", new TableInfo.Column("session_id", "INTEGER", true, 0, null, 1));
                                                                        _columnsWifiEntity.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
                                                                        _columnsWifiEntity.put("ssid", new TableInfo.Column("ssid", "TEXT", true, 0, null, 1));
                                                                        _columnsWifiEntity.put("mac", new TableInfo.Column("mac", "TEXT", true, 0, null, 1));
                                                                        _columnsWifiEntity.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, 1));
                                                                        HashSet<TableInfo.ForeignKey> _foreignKeysWifiEntity = new HashSet<TableInfo.ForeignKey>(2);
                                                                        _foreignKeysWifiEntity.add(new TableInfo.ForeignKey("LocationEntity", "CASCADE", "NO ACTION", Arrays.asList("location_id"), Arrays.asList("location_id")));
                                                                        _foreignKeysWifiEntity.add(new TableInfo.ForeignKey("SessionEntity", "CASCADE", "NO ACTION", Arrays.asList("session_id"), Arrays.asList("session_id")));
                                                                        HashSet<TableInfo.Index> _indicesWifiEntity = new HashSet<TableInfo.Index>(2);
                                                                        _indicesWifiEntity.add(new TableInfo.Index("index_WifiEntity_location_id", false, Arrays.asList("location_id"), Arrays.asList("ASC")));
                                                                        _indicesWifiEntity.add(new TableInfo.Index("index_WifiEntity_session_id", false, Arrays.asList("session_id"), Arrays.asList("ASC")));
                                                                        TableInfo _infoWifiEntity = new TableInfo("WifiEntity", _columnsWifiEntity, _foreignKeysWifiEntity, _indicesWifiEntity);
                                                                        TableInfo _existingWifiEntity = TableInfo.read(_db, "WifiEntity");
                                                                        if (!_infoWifiEntity.equals(_existingWifiEntity)) {
                                                                            return new RoomOpenHelper.ValidationResult(false, "WifiEntity(org.nordatra.geo.producer.data.source.local.model.monitoring.WifiEntity).\n Expected:\n" + _infoWifiEntity + "\n Found:\n" + _existingWifiEntity);
                                                                        } else {
                                                                            // SleepEventEntity expects six columns, all
                                                                            // required. It keys on process_id rather than a
                                                                            // session or location.
                                                                            HashMap<String, TableInfo.Column> _columnsSleepEventEntity = new HashMap<String, TableInfo.Column>(6);
                                                                            _columnsSleepEventEntity.put("sleep_event_id", new TableInfo.Column("sleep_event_id", "INTEGER", true, 1, null, 1));
                                                                            _columnsSleepEventEntity.put("process_id", new TableInfo.Column("process_id", "INTEGER", true, 0, null, 1));
                                                                            _columnsSleepEventEntity.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
                                                                            _columnsSleepEventEntity.put("confidence", new TableInfo.Column("confidence", "INTEGER", true, 0, null, 1));
                                                                            _columnsSleepEventEntity.put("motion", new TableInfo.Column("motion", "INTEGER", true, 0, null, 1));
                                                                            _columnsSleepEventEntity.put("light", new TableInfo.Column("light", "INTEGER", true, 0, null, 1));
                                                                            // Empty sets: the expected table has no foreign keys
                                                                            // and no indexes, matching its CREATE TABLE.
                                                                            HashSet<TableInfo.ForeignKey> _foreignKeysSleepEventEntity = new HashSet<TableInfo.ForeignKey>(0);
                                                                            HashSet<TableInfo.Index> _indicesSleepEventEntity = new HashSet<TableInfo.Index>(0);
                                                                            TableInfo _infoSleepEventEntity = new TableInfo("SleepEventEntity", _columnsSleepEventEntity, _foreignKeysSleepEventEntity, _indicesSleepEventEntity);
                                                                            TableInfo _existingSleepEventEntity = TableInfo.read(_db, "SleepEventEntity");
                                                                            if (!_infoSleepEventEntity.equals(_existingSleepEventEntity)) {
                                                                                return new RoomOpenHelper.ValidationResult(false, "SleepEventEntity(org.nordatra.geo.producer.data.source.local.model.SleepEventEntity).\n Expected:\n" + _infoSleepEventEntity + "\n Found:\n" + _existingSleepEventEntity);
                                                                            } else {
                                                                                // ActivityEventEntity expects five required columns,
                                                                                // again with no foreign keys or indexes.
                                                                                HashMap<String, TableInfo.Column> _columnsActivityEventEntity = new HashMap<String, TableInfo.Column>(5);
                                                                                _columnsActivityEventEntity.put("activity_event_id", new TableInfo.Column("activity_event_id", "INTEGER", true, 1, null, 1));
                                                                                _columnsActivityEventEntity.put("process_id", new TableInfo.Column("process_id", "INTEGER", true, 0, null, 1));
                                                                                _columnsActivityEventEntity.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
                                                                                _columnsActivityEventEntity.put("elapsed_realtime_millis", new TableInfo.Column("elapsed_realtime_millis", "INTEGER", true, 0, null, 1));
                                                                                _columnsActivityEventEntity.put("activities_with_confidences", new TableInfo.Column("activities_with_confidences", "TEXT", true, 0, null, 1));
                                                                                HashSet<TableInfo.ForeignKey> _foreignKeysActivityEventEntity = new HashSet<TableInfo.ForeignKey>(0);
                                                                                HashSet<TableInfo.Index> _indicesActivityEventEntity = new HashSet<TableInfo.Index>(0);
                                                                                TableInfo _infoActivityEventEntity = new TableInfo("ActivityEventEntity", _columnsActivityEventEntity, _foreignKeysActivityEventEntity, _indicesActivityEventEntity);
                                                                                TableInfo _existingActivityEventEntity = TableInfo.read(_db, "ActivityEventEntity");
                                                                                if (!_infoActivityEventEntity.equals(_existingActivityEventEntity)) {
                                                                                    return new RoomOpenHelper.ValidationResult(false, "ActivityEventEntity(org.nordatra.geo.producer.data.source.local.model.ActivityEventEntity).\n Expected:\n" + _infoActivityEventEntity + "\n Found:\n" + _existingActivityEventEntity);
                                                                                } else {
                                                                                    // EventEntity expects six required columns and one
                                                                                    // non-unique index on action.
                                                                                    HashMap<String, TableInfo.Column> _columnsEventEntity = new HashMap<String, TableInfo.Column>(6);
                                                                                    _columnsEventEntity.put("event_id", new TableInfo.Column("event_id", "INTEGER", true, 1, null, 1));
                                                                                    _columnsEventEntity.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
                                                                                    _columnsEventEntity.put("action", new TableInfo.Column("action", "TEXT", true, 0, null, 1));
                                                                                    _columnsEventEntity.put("params", new TableInfo.Column("params", "TEXT", true, 0, null, 1));
                                                                                    _columnsEventEntity.put("is_unique", new TableInfo.Column("is_unique", "INTEGER", true, 0, null, 1));
                                                                                    _columnsEventEntity.put("is_sent", new TableInfo.Column("is_sent", "INTEGER", true, 0, null, 1));
                                                                                    HashSet<TableInfo.ForeignKey> _foreignKeysEventEntity = new HashSet<TableInfo.ForeignKey>(0);
                                                                                    HashSet<TableInfo.Index> _indicesEventEntity = new HashSet<TableInfo.Index>(1);
                                                                                    _indicesEventEntity.add(new TableInfo.Index("index_EventEntity_action", false, Arrays.asList("action"), Arrays.asList("ASC")));
                                                                                    TableInfo _infoEventEntity = new TableInfo("EventEntity", _columnsEventEntity, _foreignKeysEventEntity, _indicesEventEntity);
                                                                                    TableInfo _existingEventEntity = TableInfo.read(_db, "EventEntity");
                                                                                    if (!_infoEventEntity.equals(_existingEventEntity)) {
                                                                                        return new RoomOpenHelper.ValidationResult(false, "EventEntity(org.nordatra.geo.producer.data.source.local.model.EventEntity).\n Expected:\n" + _infoEventEntity + "\n Found:\n" + _existingEventEntity);
                                                                                    } else {
                                                                                        // SessionEntity expects ten columns, four of them
                                                                                        // nullable. The single index on process_id is
                                                                                        // expected, but no foreign key.
                                                                                        HashMap<String, TableInfo.Column> _columnsSessionEntity = new HashMap<String, TableInfo.Column>(10);
                                                                                        _columnsSessionEntity.put("session_id", new TableInfo.Column("session_id", "INTEGER", true, 1, null, 1));
                                                                                        _columnsSessionEntity.put("process_id", new TableInfo.Column("process_id", "INTEGER", true, 0, null, 1));
                                                                                        _columnsSessionEntity.put("create_date", new TableInfo.Column("create_date", "INTEGER", true, 0, null, 1));
                                                                                        _columnsSessionEntity.put("finish_date", new TableInfo.Column("finish_date", "INTEGER", false, 0, null, 1));
                                                                                        _columnsSessionEntity.put("trigger_type", new TableInfo.Column("trigger_type", "TEXT", true, 0, null, 1));
                                                                                        _columnsSessionEntity.put("health_check_status", new TableInfo.Column("health_check_status", "TEXT", false, 0, null, 1));
                                                                                        _columnsSessionEntity.put("realtime_states", new TableInfo.Column("realtime_states", "TEXT", true, 0, null, 1));
                                                                                        _columnsSessionEntity.put("connection_states", new TableInfo.Column("connection_states", "TEXT", true, 0, null, 1));
                                                                                        _columnsSessionEntity.put("is_battery_optimization_enabled", new TableInfo.Column("is_battery_optimization_enabled", "INTEGER", false, 0, null, 1));
                                                                                        _columnsSessionEntity.put("finish_reason", new TableInfo.Column("finish_reason", "TEXT", false, 0, null, 1));
                                                                                        // An empty foreign-key set: sessions are referenced
                                                                                        // by other tables but point at none themselves.
                                                                                        HashSet<TableInfo.ForeignKey> _foreignKeysSessionEntity = new HashSet<TableInfo.ForeignKey>(0);
                                                                                        HashSet<TableInfo.Index> _indicesSessionEntity = new HashSet<TableInfo.Index>(1);
                                                                                        _indicesSessionEntity.add(new TableInfo.Index("index_SessionEntity_process_id", false, Arrays.asList("process_id"), Arrays.asList("ASC")));
                                                                                        TableInfo _infoSessionEntity = new TableInfo("SessionEntity", _columnsSessionEntity, _foreignKeysSessionEntity, _indicesSessionEntity);
                                                                                        TableInfo _existingSessionEntity = TableInfo.read(_db, "SessionEntity");
                                                                                        if (!_infoSessionEntity.equals(_existingSessionEntity)) {
                                                                                            return new RoomOpenHelper.ValidationResult(false, "SessionEntity(org.nordatra.geo.producer.data.source.local.model.SessionEntity).\n Expected:\n" + _infoSessionEntity + "\n Found:\n" + _existingSessionEntity);
                                                                                        } else {
                                                                                            // ProcessEntity expects five columns, with only
                                                                                            // finish_date nullable, and neither keys nor
                                                                                            // indexes.
                                                                                            HashMap<String, TableInfo.Column> _columnsProcessEntity = new HashMap<String, TableInfo.Column>(5);
                                                                                            _columnsProcessEntity.put("process_id", new TableInfo.Column("process_id", "INTEGER", true, 1, null, 1));
                                                                                            _columnsProcessEntity.put("create_date", new TableInfo.Column("create_date", "INTEGER", true, 0, null, 1));
                                                                                            _columnsProcessEntity.put("finish_date", new TableInfo.Column("finish_date", "INTEGER", false, 0, null, 1));
                                                                                            _columnsProcessEntity.put("standby_bucket", new TableInfo.Column("standby_bucket", "TEXT", true, 0, null, 1));
                                                                                            _columnsProcessEntity.put("application_version", new TableInfo.Column("application_version", "TEXT", true, 0, null, 1));
                                                                                            HashSet<TableInfo.ForeignKey> _foreignKeysProcessEntity = new HashSet<TableInfo.ForeignKey>(0);
                                                                                            HashSet<TableInfo.Index> _indicesProcessEntity = new HashSet<TableInfo.Index>(0);
                                                                                            TableInfo _infoProcessEntity = new TableInfo("ProcessEntity", _columnsProcessEntity, _foreignKeysProcessEntity, _indicesProcessEntity);
                                                                                            TableInfo _existingProcessEntity = TableInfo.read(_db, "ProcessEntity");
                                                                                            if (!_infoProcessEntity.equals(_existingProcessEntity)) {
                                                                                                return new RoomOpenHelper.ValidationResult(false, "ProcessEntity(org.nordatra.geo.producer.data.source.local.model.ProcessEntity).\n Expected:\n" + _infoProcessEntity + "\n Found:\n" + _existingProcessEntity);
                                                                                            } else {
                                                                                                // ExceptionEntity is the last table checked. Its one
                                                                                                // cascading foreign key to SessionEntity and its
                                                                                                // session_id index must both be present.
                                                                                                HashMap<String, TableInfo.Column> _columnsExceptionEntity = new HashMap<String, TableInfo.Column>(5);
                                                                                                _columnsExceptionEntity.put("exception_id", new TableInfo.Column("exception_id", "INTEGER", true, 1, null, 1));
                                                                                                _columnsExceptionEntity.put("session_id", new TableInfo.Column("session_id", "INTEGER", true, 0, null, 1));
                                                                                                _columnsExceptionEntity.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
                                                                                                _columnsExceptionEntity.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, 1));
                                                                                                _columnsExceptionEntity.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                                                                                                HashSet<TableInfo.ForeignKey> _foreignKeysExceptionEntity = new HashSet<TableInfo.ForeignKey>(1);
                                                                                                _foreignKeysExceptionEntity.add(new TableInfo.ForeignKey("SessionEntity", "CASCADE", "NO ACTION", Arrays.asList("session_id"), Arrays.asList("session_id")));
                                                                                                HashSet<TableInfo.Index> _indicesExceptionEntity = new HashSet<TableInfo.Index>(1);
                                                                                                _indicesExceptionEntity.add(new TableInfo.Index("index_ExceptionEntity_session_id", false, Arrays.asList("session_id"), Arrays.asList("ASC")));
                                                                                                TableInfo _infoExceptionEntity = new TableInfo("ExceptionEntity", _columnsExceptionEntity, _foreignKeysExceptionEntity, _indicesExceptionEntity);
                                                                                                TableInfo _existingExceptionEntity = TableInfo.read(_db, "ExceptionEntity");
                                                                                                if (!_infoExceptionEntity.equals(_existingExceptionEntity)) {
                                                                                                    return new RoomOpenHelper.ValidationResult(false, "ExceptionEntity(org.nordatra.geo.producer.data.source.local.model.ExceptionEntity).\n Expected:\n" + _infoExceptionEntity + "\n Found:\n" + _existingExceptionEntity);
                                                                                                } else {
                                                                                                    // Reached only when every one of the twenty-one
                                                                                                    // tables matched its expected description. A valid
                                                                                                    // result carries no message, hence the null.
                                                                                                    return new RoomOpenHelper.ValidationResult(true, null);
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }, "7fc098e10615a9c6daacc3aae166daaf", "3393c4a68480652e21c10f0f28f529a4");
        // The helper configuration takes the context and file name from Room's configuration and
        // uses the RoomOpenHelper above as its callback. The SQLite layer therefore drives
        // creation, upgrades and opens through the delegate's methods.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        // The factory chosen in Room's configuration builds the concrete helper, and its type
        // decides how the SQLite file is actually opened.
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    /**
     * Returns an empty list, so this class contributes no automatic migrations. A change of schema
     * version relies on whatever migrations or destructive fallback Room's configuration supplies.
     */
    @Override
    @NonNull
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList();
    }

    /**
     * Returns an empty set, consistent with the empty migration list above: no auto-migration spec
     * classes have to be provided when the database is built.
     */
    @Override
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet();
        return _autoMigrationSpecsSet;
    }

    /**
     * Maps each DAO interface to the type-converter classes its implementation says it needs. Room
     * uses this map to check that those converters were supplied when the database was built. All
     * eight DAOs served by the getters appear here.
     */
    @Override
    @NonNull
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap();
        // Each entry calls a static method on the implementation class, so the needed converters
        // are known without constructing any DAO or touching the cached fields.
        _typeConvertersMap.put(ProcessDao.class, ProcessDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(LocationDao.class, LocationDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(EventDao.class, EventDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(SensorDao.class, SensorDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(SessionDao.class, SessionDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(ExceptionDao.class, ExceptionDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(ActivityDao.class, ActivityDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(GpsDao.class, GpsDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }
}
