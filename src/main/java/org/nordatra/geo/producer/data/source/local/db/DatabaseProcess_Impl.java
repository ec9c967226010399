/*
 * Defines a Room database at schema version 43 with three tables, SleepEventEntity,
 * ActivityEventEntity and ProcessEntity. It hands out one lazily built object per DAO interface,
 * and each of those objects is constructed with this database. createOpenHelper supplies the
 * delegate that Room drives while opening the file. That delegate creates or drops the tables and
 * checks their shape after upgrades. On open it stores the connection and starts the invalidation
 * tracker, which watches the same three tables. clearAllTables empties every table in one
 * transaction and then compacts the file.
 */
package org.nordatra.geo.producer.data.source.local.db;

import androidx.room.InvalidationTracker;
import app.session.ActivityEventDao;
import app.session.ActivityEventDaoImpl;
import app.session.ProcessDao;
import app.session.ProcessDaoImpl;
import app.session.SleepDataSource;
import app.session.SleepDataSourceImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.util.DBUtil;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.DatabaseConfiguration;
import androidx.room.migration.Migration;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.util.TableInfo;

/**
 * Each DAO field starts null and is filled on its first request; the open helper below defines the
 * schema those DAOs query.
 */
public final class DatabaseProcess_Impl extends DatabaseProcess {
  /**
   * Holds the SleepDataSourceImpl returned by processEventDao; volatile so a read outside the lock
   * sees a fully built object.
   */
  private volatile SleepDataSource sleepDataSource;

  /**
   * Holds the ActivityEventDaoImpl returned by processDao.
   */
  private volatile ActivityEventDao sleepEventDao;

  /**
   * Holds the ProcessDaoImpl returned by processStateDao.
   */
  private volatile ProcessDao activityEventDao;

  /**
   * Double-checked lazy creation: the unlocked read keeps later calls cheap. The second null check
   * under the lock stops two threads that both saw null from building two objects, so every caller
   * gets one instance.
   */
  @Override
  public ActivityEventDao processDao() {
    if (sleepEventDao != null) {
      return sleepEventDao;
    } else {
      synchronized(this) {
        if(sleepEventDao == null) {
          sleepEventDao = new ActivityEventDaoImpl(this);
        }
        return sleepEventDao;
      }
    }
  }

  /**
   * Same pattern as processDao; all three getters lock on this, so first calls to different
   * getters briefly wait for each other.
   */
  @Override
  public ProcessDao processStateDao() {
    if (activityEventDao != null) {
      return activityEventDao;
    } else {
      synchronized(this) {
        if(activityEventDao == null) {
          activityEventDao = new ProcessDaoImpl(this);
        }
        return activityEventDao;
      }
    }
  }

  @Override
  public SleepDataSource processEventDao() {
    if (sleepDataSource != null) {
      return sleepDataSource;
    } else {
      synchronized(this) {
        if(sleepDataSource == null) {
          sleepDataSource = new SleepDataSourceImpl(this);
        }
        return sleepDataSource;
      }
    }
  }

  /**
   * Tracks changes to the three listed tables so observers of query results can be told to
   * refresh; the empty maps register no FTS shadow tables and no views.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "SleepEventEntity","ActivityEventEntity","ProcessEntity");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(43) declares schema version 43; RoomOpenHelper compares it with the version stored
    // in the file and runs migrations or the drop-and-create path before onOpen.
    final SupportSQLiteOpenHelper.Configuration _openHelperConfiguration = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(43) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Runs only for a file without a schema; process_id in both event tables has no foreign
        // key, so rows refer to ProcessEntity only by matching values.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SleepEventEntity` (`sleep_event_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `process_id` INTEGER NOT NULL, `date` INTEGER NOT NULL, `confidence` INTEGER NOT NULL, `motion` INTEGER NOT NULL, `light` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ActivityEventEntity` (`activity_event_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `process_id` INTEGER NOT NULL, `date` INTEGER NOT NULL, `elapsed_realtime_millis` INTEGER NOT NULL, `activities_with_confidences` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ProcessEntity` (`process_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `create_date` INTEGER NOT NULL, `finish_date` INTEGER, `standby_bucket` TEXT NOT NULL, `application_version` TEXT NOT NULL)");
        // Stores the same identity hash that is passed to RoomOpenHelper below, so a later open
        // can tell whether the file's schema matches this one.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '566e3549904594cfc9dd2f45057b5ac5')");
      }

      // On a destructive rebuild RoomOpenHelper calls this before createAllTables, so every stored
      // row is lost; registered callbacks hear of it afterwards.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `SleepEventEntity`");
        db.execSQL("DROP TABLE IF EXISTS `ActivityEventEntity`");
        db.execSQL("DROP TABLE IF EXISTS `ProcessEntity`");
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
        // Stores the connection first, then starts the invalidation tracker on it, and only then
        // runs callbacks, so a callback sees a fully prepared database.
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

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Compares the real schema with the expected one table by table and stops at the first
      // mismatch; RoomOpenHelper treats a false result after migrations as a failed upgrade.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsSleepEventEntity = new HashMap<String, TableInfo.Column>(6);
        // Arguments are name, type affinity, not-null flag, primary-key position and default;
        // position 1 marks the single key column, and 0 marks every other column.
        _columnsSleepEventEntity.put("sleep_event_id", new TableInfo.Column("sleep_event_id", "INTEGER", true, 1, null, 1));
        _columnsSleepEventEntity.put("process_id", new TableInfo.Column("process_id", "INTEGER", true, 0, null, 1));
        _columnsSleepEventEntity.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        _columnsSleepEventEntity.put("confidence", new TableInfo.Column("confidence", "INTEGER", true, 0, null, 1));
        _columnsSleepEventEntity.put("motion", new TableInfo.Column("motion", "INTEGER", true, 0, null, 1));
        _columnsSleepEventEntity.put("light", new TableInfo.Column("light", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSleepEventEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSleepEventEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSleepEventEntity = new TableInfo("SleepEventEntity", _columnsSleepEventEntity, _foreignKeysSleepEventEntity, _indicesSleepEventEntity);
        final TableInfo _existingSleepEventEntity = TableInfo.read(db, "SleepEventEntity");
        // Any difference in columns, keys or indices fails with both descriptions, for example
        // after a migration that left an extra column in SleepEventEntity.
        if (!_infoSleepEventEntity.equals(_existingSleepEventEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "SleepEventEntity(org.nordatra.geo.producer.data.source.local.model.SleepEventEntity).\n"
                  + " Expected:\n" + _infoSleepEventEntity + "\n"
                  + " Found:\n" + _existingSleepEventEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsActivityEventEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsActivityEventEntity.put("activity_event_id", new TableInfo.Column("activity_event_id", "INTEGER", true, 1, null, 1));
        _columnsActivityEventEntity.put("process_id", new TableInfo.Column("process_id", "INTEGER", true, 0, null, 1));
        _columnsActivityEventEntity.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        _columnsActivityEventEntity.put("elapsed_realtime_millis", new TableInfo.Column("elapsed_realtime_millis", "INTEGER", true, 0, null, 1));
        _columnsActivityEventEntity.put("activities_with_confidences", new TableInfo.Column("activities_with_confidences", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysActivityEventEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesActivityEventEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoActivityEventEntity = new TableInfo("ActivityEventEntity", _columnsActivityEventEntity, _foreignKeysActivityEventEntity, _indicesActivityEventEntity);
        final TableInfo _existingActivityEventEntity = TableInfo.read(db, "ActivityEventEntity");
        if (!_infoActivityEventEntity.equals(_existingActivityEventEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ActivityEventEntity(org.nordatra.geo.producer.data.source.local.model.ActivityEventEntity).\n"
                  + " Expected:\n" + _infoActivityEventEntity + "\n"
                  + " Found:\n" + _existingActivityEventEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsProcessEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsProcessEntity.put("process_id", new TableInfo.Column("process_id", "INTEGER", true, 1, null, 1));
        _columnsProcessEntity.put("create_date", new TableInfo.Column("create_date", "INTEGER", true, 0, null, 1));
        // finish_date is the only nullable column in the three tables. If an upgraded file kept it
        // NOT NULL, this Column would differ, the check below would fail and the result would name
        // ProcessEntity.
        _columnsProcessEntity.put("finish_date", new TableInfo.Column("finish_date", "INTEGER", false, 0, null, 1));
        _columnsProcessEntity.put("standby_bucket", new TableInfo.Column("standby_bucket", "TEXT", true, 0, null, 1));
        _columnsProcessEntity.put("application_version", new TableInfo.Column("application_version", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProcessEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProcessEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProcessEntity = new TableInfo("ProcessEntity", _columnsProcessEntity, _foreignKeysProcessEntity, _indicesProcessEntity);
        final TableInfo _existingProcessEntity = TableInfo.read(db, "ProcessEntity");
        if (!_infoProcessEntity.equals(_existingProcessEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ProcessEntity(org.nordatra.geo.producer.data.source.local.model.ProcessEntity).\n"
                  + " Expected:\n" + _infoProcessEntity + "\n"
                  + " Found:\n" + _existingProcessEntity);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "566e3549904594cfc9dd2f45057b5ac5", "e11bf873f6121328882f2b346daba386")).build();
    // The configuration's factory turns these settings, including the callback above, into the
    // helper through which the file is opened.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_openHelperConfiguration);
    return _helper;
  }

  /**
   * No automatic migrations are declared, so version changes rely on Migration objects or a
   * destructive fallback given in the configuration.
   */
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports, so Room can check
   * them against the converters supplied when the database is built.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SleepDataSource.class, SleepDataSourceImpl.getRequiredConverters());
    _typeConvertersMap.put(ActivityEventDao.class, ActivityEventDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ProcessDao.class, ProcessDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Empties the three tables but keeps their schema; assertNotMainThread rejects main-thread calls
   * unless the configuration allows them.
   */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // One transaction covers all deletes, so if any statement throws, none take effect; with no
      // foreign keys, their order is free.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `SleepEventEntity`");
      _db.execSQL("DELETE FROM `ActivityEventEntity`");
      _db.execSQL("DELETE FROM `ProcessEntity`");
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction even on failure; the deletes are kept only if
      // setTransactionSuccessful was reached.
      super.endTransaction();
      // A full checkpoint moves write-ahead-log pages into the main file before VACUUM reclaims
      // space; the cursor is closed at once since only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction; when the caller already had one open,
      // endTransaction leaves it active and compaction is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }
}
