/*
 * Defines a second Room database, also at schema version 43, with four indexed tables:
 * LocationEntity, EventEntity, SessionEntity and ExceptionEntity. It hands out one lazily built
 * object for each of four DAO interfaces, each constructed with this database. createOpenHelper
 * gives Room a delegate that creates or drops the tables and their indices and checks the on-disk
 * schema after upgrades. On open, the delegate stores the connection and starts the invalidation
 * tracker for the same four tables. clearAllTables deletes every row in one transaction, then
 * checkpoints and vacuums the file.
 */
package org.nordatra.geo.producer.data.source.local.db;

import app.session.ExceptionDaoImpl;
import app.session.LocationDao;
import app.session.LocationDaoImpl;
import app.session.LocationStoreDaoImpl;
import app.session.SessionDao;
import app.session.SessionDao2;
import app.session.SessionDaoImpl;
import app.session.SessionLocationDao2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.InvalidationTracker;
import androidx.room.util.DBUtil;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.DatabaseConfiguration;
import androidx.room.migration.Migration;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.util.TableInfo;

/**
 * Each of the four DAO fields starts null and is set once by its getter, under a lock on this; the
 * tables they query are defined by the open helper below.
 */
public final class DatabaseSession_Impl extends DatabaseSession {
  /**
   * Holds the LocationStoreDaoImpl returned by sessionDao; volatile so the unlocked fast-path read
   * sees a fully constructed object.
   */
  private volatile LocationDao locationDao;

  /**
   * Holds the ExceptionDaoImpl returned by sessionStateDao.
   */
  private volatile SessionDao exceptionDao;

  /**
   * Holds the LocationDaoImpl returned by sessionEventDao.
   */
  private volatile SessionLocationDao2 eventDao;

  /**
   * Holds the SessionDaoImpl returned by sessionLogDao.
   */
  private volatile SessionDao2 sessionDao2;

  /**
   * Returns a LocationStoreDaoImpl typed as LocationDao. If two threads both read null, the second
   * check inside the lock lets only the first build it, and both return that one instance.
   */
  @Override
  public LocationDao sessionDao() {
    if (locationDao != null) {
      return locationDao;
    } else {
      synchronized(this) {
        if(locationDao == null) {
          locationDao = new LocationStoreDaoImpl(this);
        }
        return locationDao;
      }
    }
  }

  /**
   * Same double-checked pattern, creating an ExceptionDaoImpl that is handed out as a SessionDao.
   */
  @Override
  public SessionDao sessionStateDao() {
    if (exceptionDao != null) {
      return exceptionDao;
    } else {
      synchronized(this) {
        if(exceptionDao == null) {
          exceptionDao = new ExceptionDaoImpl(this);
        }
        return exceptionDao;
      }
    }
  }

  /**
   * Builds a LocationDaoImpl on the first call and returns that same object as SessionLocationDao2
   * on every later call.
   */
  @Override
  public SessionLocationDao2 sessionEventDao() {
    if (eventDao != null) {
      return eventDao;
    } else {
      synchronized(this) {
        if(eventDao == null) {
          eventDao = new LocationDaoImpl(this);
        }
        return eventDao;
      }
    }
  }

  /**
   * Lazily builds the SessionDaoImpl returned as SessionDao2; because all four getters synchronize
   * on this, first calls to different getters run one at a time.
   */
  @Override
  public SessionDao2 sessionLogDao() {
    if (sessionDao2 != null) {
      return sessionDao2;
    } else {
      synchronized(this) {
        if(sessionDao2 == null) {
          sessionDao2 = new SessionDaoImpl(this);
        }
        return sessionDao2;
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers of any of these four tables are notified after writes to them; no FTS shadow
    // tables or views are registered, so both maps stay empty.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "LocationEntity","EventEntity","SessionEntity","ExceptionEntity");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 43 matches the other database's delegate, but the identity hashes passed here
    // differ, so each file is checked only against its own schema.
    final SupportSQLiteOpenHelper.Configuration _openHelperConfiguration = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(43) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Creates the tables on a fresh file; sent_session_id, sent_date and sent_response are the
        // only nullable LocationEntity columns, matching the not-null flags checked in
        // onValidateSchema.
        db.execSQL("CREATE TABLE IF NOT EXISTS `LocationEntity` (`location_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `index_in_session` INTEGER NOT NULL, `session_id` INTEGER NOT NULL, `date` INTEGER NOT NULL, `filter_status` TEXT NOT NULL, `sent_session_id` INTEGER, `sent_date` INTEGER, `sent_response` INTEGER)");
        // Each index is created right after its table, and IF NOT EXISTS keeps a repeated run from
        // failing.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_LocationEntity_session_id` ON `LocationEntity` (`session_id`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `EventEntity` (`event_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` INTEGER NOT NULL, `action` TEXT NOT NULL, `params` TEXT NOT NULL, `is_unique` INTEGER NOT NULL, `is_sent` INTEGER NOT NULL)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_EventEntity_action` ON `EventEntity` (`action`)");
        // SessionEntity and ExceptionEntity refer to process and session rows only through indexed
        // integer columns with no foreign key constraint.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SessionEntity` (`session_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `process_id` INTEGER NOT NULL, `create_date` INTEGER NOT NULL, `finish_date` INTEGER, `trigger_type` TEXT NOT NULL, `health_check_status` TEXT, `realtime_states` TEXT NOT NULL, `connection_states` TEXT NOT NULL, `is_battery_optimization_enabled` INTEGER, `finish_reason` TEXT)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_SessionEntity_process_id` ON `SessionEntity` (`process_id`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ExceptionEntity` (`exception_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `session_id` INTEGER NOT NULL, `date` INTEGER NOT NULL, `message` TEXT NOT NULL, `type` INTEGER NOT NULL)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_ExceptionEntity_session_id` ON `ExceptionEntity` (`session_id`)");
        // The identity hash written here is the one passed to RoomOpenHelper, so a later open can
        // detect a file built from a different schema.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5abf736af0deb16fa07301cb99e10d16')");
      }

      // Removes all four tables, and their indices with them, then notifies callbacks of the
      // destructive rebuild that createAllTables completes.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `LocationEntity`");
        db.execSQL("DROP TABLE IF EXISTS `EventEntity`");
        db.execSQL("DROP TABLE IF EXISTS `SessionEntity`");
        db.execSQL("DROP TABLE IF EXISTS `ExceptionEntity`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // Keeps the opened connection and prepares the invalidation tracker on it before callbacks
        // run, so any callback already works with a fully set-up database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {

      }

      // Removes full-text-search sync triggers once migrations finish; none of the four tables
      // here is an FTS table.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Validates the four tables in creation order and returns at the first one whose on-disk
      // shape differs; RoomOpenHelper fails the upgrade on a false result.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsLocationEntity = new HashMap<String, TableInfo.Column>(8);
        _columnsLocationEntity.put("location_id", new TableInfo.Column("location_id", "INTEGER", true, 1, null, 1));
        _columnsLocationEntity.put("index_in_session", new TableInfo.Column("index_in_session", "INTEGER", true, 0, null, 1));
        _columnsLocationEntity.put("session_id", new TableInfo.Column("session_id", "INTEGER", true, 0, null, 1));
        _columnsLocationEntity.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        _columnsLocationEntity.put("filter_status", new TableInfo.Column("filter_status", "TEXT", true, 0, null, 1));
        _columnsLocationEntity.put("sent_session_id", new TableInfo.Column("sent_session_id", "INTEGER", false, 0, null, 1));
        _columnsLocationEntity.put("sent_date", new TableInfo.Column("sent_date", "INTEGER", false, 0, null, 1));
        _columnsLocationEntity.put("sent_response", new TableInfo.Column("sent_response", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocationEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocationEntity = new HashSet<TableInfo.Index>(1);
        // Index arguments are name, unique flag, columns and sort orders; this one is non-unique
        // on one ascending column, matching index_LocationEntity_session_id as created above.
        _indicesLocationEntity.add(new TableInfo.Index("index_LocationEntity_session_id", false, Arrays.asList("session_id"), Arrays.asList("ASC")));
        final TableInfo _infoLocationEntity = new TableInfo("LocationEntity", _columnsLocationEntity, _foreignKeysLocationEntity, _indicesLocationEntity);
        // Reads columns and indices from the file itself, so a migration that forgot to create the
        // session_id index makes the sets differ and validation fail.
        final TableInfo _existingLocationEntity = TableInfo.read(db, "LocationEntity");
        if (!_infoLocationEntity.equals(_existingLocationEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "LocationEntity(org.nordatra.geo.producer.data.source.local.model.LocationEntity).\n"
                  + " Expected:\n" + _infoLocationEntity + "\n"
                  + " Found:\n" + _existingLocationEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsEventEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsEventEntity.put("event_id", new TableInfo.Column("event_id", "INTEGER", true, 1, null, 1));
        _columnsEventEntity.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        _columnsEventEntity.put("action", new TableInfo.Column("action", "TEXT", true, 0, null, 1));
        _columnsEventEntity.put("params", new TableInfo.Column("params", "TEXT", true, 0, null, 1));
        _columnsEventEntity.put("is_unique", new TableInfo.Column("is_unique", "INTEGER", true, 0, null, 1));
        _columnsEventEntity.put("is_sent", new TableInfo.Column("is_sent", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEventEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEventEntity = new HashSet<TableInfo.Index>(1);
        // action is indexed but not unique, so several rows may share an action value.
        _indicesEventEntity.add(new TableInfo.Index("index_EventEntity_action", false, Arrays.asList("action"), Arrays.asList("ASC")));
        final TableInfo _infoEventEntity = new TableInfo("EventEntity", _columnsEventEntity, _foreignKeysEventEntity, _indicesEventEntity);
        final TableInfo _existingEventEntity = TableInfo.read(db, "EventEntity");
        if (!_infoEventEntity.equals(_existingEventEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "EventEntity(org.nordatra.geo.producer.data.source.local.model.EventEntity).\n"
                  + " Expected:\n" + _infoEventEntity + "\n"
                  + " Found:\n" + _existingEventEntity);
        }
        // SessionEntity has ten columns, four of them nullable: finish_date, health_check_status,
        // is_battery_optimization_enabled and finish_reason. Changing any not-null flag here
        // without a migration that rebuilds the table makes validation fail on upgraded files.
        final HashMap<String, TableInfo.Column> _columnsSessionEntity = new HashMap<String, TableInfo.Column>(10);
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
        final HashSet<TableInfo.ForeignKey> _foreignKeysSessionEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSessionEntity = new HashSet<TableInfo.Index>(1);
        _indicesSessionEntity.add(new TableInfo.Index("index_SessionEntity_process_id", false, Arrays.asList("process_id"), Arrays.asList("ASC")));
        final TableInfo _infoSessionEntity = new TableInfo("SessionEntity", _columnsSessionEntity, _foreignKeysSessionEntity, _indicesSessionEntity);
        final TableInfo _existingSessionEntity = TableInfo.read(db, "SessionEntity");
        if (!_infoSessionEntity.equals(_existingSessionEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "SessionEntity(org.nordatra.geo.producer.data.source.local.model.SessionEntity).\n"
                  + " Expected:\n" + _infoSessionEntity + "\n"
                  + " Found:\n" + _existingSessionEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsExceptionEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsExceptionEntity.put("exception_id", new TableInfo.Column("exception_id", "INTEGER", true, 1, null, 1));
        _columnsExceptionEntity.put("session_id", new TableInfo.Column("session_id", "INTEGER", true, 0, null, 1));
        _columnsExceptionEntity.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        _columnsExceptionEntity.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, 1));
        _columnsExceptionEntity.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExceptionEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExceptionEntity = new HashSet<TableInfo.Index>(1);
        // Non-unique ascending index on session_id; a mismatch here is reported with the expected
        // and found descriptions below.
        _indicesExceptionEntity.add(new TableInfo.Index("index_ExceptionEntity_session_id", false, Arrays.asList("session_id"), Arrays.asList("ASC")));
        final TableInfo _infoExceptionEntity = new TableInfo("ExceptionEntity", _columnsExceptionEntity, _foreignKeysExceptionEntity, _indicesExceptionEntity);
        final TableInfo _existingExceptionEntity = TableInfo.read(db, "ExceptionEntity");
        if (!_infoExceptionEntity.equals(_existingExceptionEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ExceptionEntity(org.nordatra.geo.producer.data.source.local.model.ExceptionEntity).\n"
                  + " Expected:\n" + _infoExceptionEntity + "\n"
                  + " Found:\n" + _existingExceptionEntity);
        }
        // Reached only after all four tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5abf736af0deb16fa07301cb99e10d16", "c3de0c6ed63f95b0fb7274d6d08c0d91")).build();
    // The configuration's factory turns these settings and the callback into the helper used to
    // open the file.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_openHelperConfiguration);
    return _helper;
  }

  /**
   * Returns an empty list because no automatic migrations exist; upgrades from older versions
   * depend on migrations or a destructive fallback set in the configuration.
   */
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  /**
   * Empty because no automatic migration requires a spec class.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Pairs each DAO interface with the converters its implementation lists. The keys are
   * interfaces, so LocationDao maps to LocationStoreDaoImpl and SessionDao maps to
   * ExceptionDaoImpl, as in the getters above.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SessionLocationDao2.class, LocationDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(LocationDao.class, LocationStoreDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SessionDao2.class, SessionDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SessionDao.class, ExceptionDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Deletes every row but keeps tables and indices; assertNotMainThread refuses main-thread
   * callers unless the configuration allows them.
   */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes run in one transaction, so a failure part-way leaves every table
      // untouched; with no foreign keys, their order is free.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `LocationEntity`");
      _db.execSQL("DELETE FROM `EventEntity`");
      _db.execSQL("DELETE FROM `SessionEntity`");
      _db.execSQL("DELETE FROM `ExceptionEntity`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even after a failed delete, keeping the deletes only if setTransactionSuccessful was
      // reached.
      super.endTransaction();
      // A full checkpoint writes logged pages back to the main file so the following VACUUM can
      // shrink it; the result cursor is closed straight away.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction; if the caller holds an outer one, it is still open
      // here and compaction is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }
}
