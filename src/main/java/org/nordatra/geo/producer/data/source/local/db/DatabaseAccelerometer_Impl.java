/*
 * Provides a Room database with one table, AccelerometerEntity, holding x, y and z samples tied to
 * a session and, optionally, a location. createOpenHelper wraps a RoomOpenHelper delegate that
 * creates the table and its two indexes, checks the live layout against the expected one on open,
 * and passes create, open and destructive-migration events on to the registered callbacks. onOpen
 * keeps the database handle and starts the invalidation tracker. All callers share one lazily
 * built AccelerometerDao_Impl. clearAllTables empties the table, then checkpoints and compacts the
 * file.
 */
package org.nordatra.geo.producer.data.source.local.db;

import app.session.AccelerometerDao;
import app.session.AccelerometerDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.util.DBUtil;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.DatabaseConfiguration;
import androidx.room.migration.Migration;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.util.TableInfo;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DatabaseAccelerometer_Impl extends DatabaseAccelerometer {
  // Volatile, so an instance set inside the lock in accelerometerDao is seen fully built by
  // threads that read it without locking.
  private volatile AccelerometerDao _accelerometerDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // 43 is the schema version the helper compares with the file's stored version to choose
    // between create, migrate or plain open.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(43) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // location_id is the only nullable column, so a sample may lack a location. session_id,
        // date and the three axis values are required.
        db.execSQL("CREATE TABLE IF NOT EXISTS `AccelerometerEntity` (`accelerometer_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `index_in_session` INTEGER NOT NULL, `location_id` INTEGER, `session_id` INTEGER NOT NULL, `date` INTEGER NOT NULL, `x` REAL NOT NULL, `y` REAL NOT NULL, `z` REAL NOT NULL)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_AccelerometerEntity_location_id` ON `AccelerometerEntity` (`location_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_AccelerometerEntity_session_id` ON `AccelerometerEntity` (`session_id`)");
        // The bookkeeping table keeps one row under a constant id, and INSERT OR REPLACE
        // overwrites it rather than adding a second one. The hash written here is the same string
        // passed below as the helper's identity hash, so a later open can recognise this layout.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b75577c96513ab2b3ef7ded18a2f0cf9')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `AccelerometerEntity`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The handle is stored and the tracker initialised before user callbacks run, so a
        // callback that queries or observes the table already has a live connection.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Each Column takes name, affinity, not-null flag, primary-key position and default. For
        // example, accelerometer_id has position 1 while every other column has 0, and location_id
        // alone is not-null false, matching the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsAccelerometerEntity = new HashMap<String, TableInfo.Column>(8);
        _columnsAccelerometerEntity.put("accelerometer_id", new TableInfo.Column("accelerometer_id", "INTEGER", true, 1, null, 1));
        _columnsAccelerometerEntity.put("index_in_session", new TableInfo.Column("index_in_session", "INTEGER", true, 0, null, 1));
        _columnsAccelerometerEntity.put("location_id", new TableInfo.Column("location_id", "INTEGER", false, 0, null, 1));
        _columnsAccelerometerEntity.put("session_id", new TableInfo.Column("session_id", "INTEGER", true, 0, null, 1));
        _columnsAccelerometerEntity.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        _columnsAccelerometerEntity.put("x", new TableInfo.Column("x", "REAL", true, 0, null, 1));
        _columnsAccelerometerEntity.put("y", new TableInfo.Column("y", "REAL", true, 0, null, 1));
        _columnsAccelerometerEntity.put("z", new TableInfo.Column("z", "REAL", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccelerometerEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAccelerometerEntity = new HashSet<TableInfo.Index>(2);
        _indicesAccelerometerEntity.add(new TableInfo.Index("index_AccelerometerEntity_location_id", false, Arrays.asList("location_id"), Arrays.asList("ASC")));
        _indicesAccelerometerEntity.add(new TableInfo.Index("index_AccelerometerEntity_session_id", false, Arrays.asList("session_id"), Arrays.asList("ASC")));
        final TableInfo _infoAccelerometerEntity = new TableInfo("AccelerometerEntity", _columnsAccelerometerEntity, _foreignKeysAccelerometerEntity, _indicesAccelerometerEntity);
        // Reads the columns, foreign keys and indexes really present in the file. An extra index
        // or a changed column type makes equals fail, so the result is invalid.
        final TableInfo _existingAccelerometerEntity = TableInfo.read(db, "AccelerometerEntity");
        if (!_infoAccelerometerEntity.equals(_existingAccelerometerEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "AccelerometerEntity(org.nordatra.geo.producer.data.source.local.model.monitoring.AccelerometerEntity).\n"
                  + " Expected:\n" + _infoAccelerometerEntity + "\n"
                  + " Found:\n" + _existingAccelerometerEntity);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b75577c96513ab2b3ef7ded18a2f0cf9", "487914b203b2f98fccba43354c8a6842");
    // The RoomOpenHelper becomes the platform helper's callback, so each create, upgrade and open
    // of the named file runs through the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openHelper).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _specs = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _specs;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AccelerometerEntity");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AccelerometerDao.class, AccelerometerDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public AccelerometerDao accelerometerDao() {
    // The unlocked read covers the usual case. Suppose threads A and B both see null: A builds the
    // DAO inside the lock, then B enters, finds it non-null and returns A's instance instead of
    // building a second one.
    if (_accelerometerDao != null) {
      return _accelerometerDao;
    } else {
      synchronized(this) {
        if(_accelerometerDao == null) {
          _accelerometerDao = new AccelerometerDao_Impl(this);
        }
        return _accelerometerDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Using the database's own transaction methods rather than the raw handle lets the
      // invalidation tracker report the deletion to observers.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `AccelerometerEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller wrapped this call in an outer
      // transaction, endTransaction leaves that transaction open and the compaction is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }
}
