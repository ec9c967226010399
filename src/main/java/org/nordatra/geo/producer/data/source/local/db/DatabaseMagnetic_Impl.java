/*
 * Provides a Room database with one table, MagneticEntity, storing three-axis readings per session
 * with an optional location. createOpenHelper supplies a delegate that creates the table and two
 * indexes, checks the live schema on each open, and passes lifecycle events to the registered
 * callbacks. onOpen sets the handle and starts invalidation tracking for the table, and
 * magneticDao hands every caller one lazily built MagneticDao_Impl. clearAllTables deletes inside
 * a tracked transaction, then checkpoints and vacuums once no transaction is open.
 */
package org.nordatra.geo.producer.data.source.local.db;

import app.session.MagneticDao;
import app.session.MagneticDao_Impl;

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
public final class DatabaseMagnetic_Impl extends DatabaseMagnetic {
  // Volatile, so a DAO set under the lock is visible fully built to threads that later read it
  // without locking.
  private volatile MagneticDao _magneticDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The version and the two hash strings passed with the delegate are what the helper checks
    // against the file's stored values on open.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(43) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only location_id may be null. Every other column must be present for an insert to
        // succeed.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MagneticEntity` (`magnetic_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `index_in_session` INTEGER NOT NULL, `location_id` INTEGER, `session_id` INTEGER NOT NULL, `date` INTEGER NOT NULL, `x` REAL NOT NULL, `y` REAL NOT NULL, `z` REAL NOT NULL)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_MagneticEntity_location_id` ON `MagneticEntity` (`location_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_MagneticEntity_session_id` ON `MagneticEntity` (`session_id`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The row under the constant id is replaced, not duplicated, and holds the same hash
        // passed to the helper as the identity hash.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '183f065fcccfc7c869823cd02c1a83cd')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `MagneticEntity`");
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
        // The handle is assigned and the tracker set up before callbacks run, so callback code can
        // already query and observe the table.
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
        final HashMap<String, TableInfo.Column> _columnsMagneticEntity = new HashMap<String, TableInfo.Column>(8);
        // Position 1 marks magnetic_id as the sole primary-key column, and 0 on the rest marks
        // them as outside the key.
        _columnsMagneticEntity.put("magnetic_id", new TableInfo.Column("magnetic_id", "INTEGER", true, 1, null, 1));
        _columnsMagneticEntity.put("index_in_session", new TableInfo.Column("index_in_session", "INTEGER", true, 0, null, 1));
        // Not-null false here matches the nullable location_id in the CREATE statement. Flipping
        // either side alone makes validation fail.
        _columnsMagneticEntity.put("location_id", new TableInfo.Column("location_id", "INTEGER", false, 0, null, 1));
        _columnsMagneticEntity.put("session_id", new TableInfo.Column("session_id", "INTEGER", true, 0, null, 1));
        _columnsMagneticEntity.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        _columnsMagneticEntity.put("x", new TableInfo.Column("x", "REAL", true, 0, null, 1));
        _columnsMagneticEntity.put("y", new TableInfo.Column("y", "REAL", true, 0, null, 1));
        _columnsMagneticEntity.put("z", new TableInfo.Column("z", "REAL", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMagneticEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMagneticEntity = new HashSet<TableInfo.Index>(2);
        _indicesMagneticEntity.add(new TableInfo.Index("index_MagneticEntity_location_id", false, Arrays.asList("location_id"), Arrays.asList("ASC")));
        _indicesMagneticEntity.add(new TableInfo.Index("index_MagneticEntity_session_id", false, Arrays.asList("session_id"), Arrays.asList("ASC")));
        final TableInfo _infoMagneticEntity = new TableInfo("MagneticEntity", _columnsMagneticEntity, _foreignKeysMagneticEntity, _indicesMagneticEntity);
        // The table description read back from the file must equal the expected one exactly, or
        // the open is rejected with both layouts in the message.
        final TableInfo _existingMagneticEntity = TableInfo.read(db, "MagneticEntity");
        if (!_infoMagneticEntity.equals(_existingMagneticEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "MagneticEntity(org.nordatra.geo.producer.data.source.local.model.monitoring.MagneticEntity).\n"
                  + " Expected:\n" + _infoMagneticEntity + "\n"
                  + " Found:\n" + _existingMagneticEntity);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "183f065fcccfc7c869823cd02c1a83cd", "e6c56e937ff46fd1b27376a92e0edef5");
    // The RoomOpenHelper is installed as the platform helper's callback, which routes create,
    // upgrade and open through the delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openHelper).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Empty, since this database declares no automatic migrations.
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
    // No shadow tables or views, so invalidations are raised only for MagneticEntity.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "MagneticEntity");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(MagneticDao.class, MagneticDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public MagneticDao magneticDao() {
    // For example, if two threads both read null, the lock lets only the first build the DAO, and
    // the second finds it set and returns the same one.
    if (_magneticDao != null) {
      return _magneticDao;
    } else {
      synchronized(this) {
        if(_magneticDao == null) {
          _magneticDao = new MagneticDao_Impl(this);
        }
        return _magneticDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // Throws when run on the main thread unless main-thread queries were allowed, because clearing
    // and compacting block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Runs inside the database's own transaction, so observers are told of the change when it
      // commits.
      _db.execSQL("DELETE FROM `MagneticEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Flushes the write-ahead log into the main file first, so the later VACUUM can shrink the
      // file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // If an outer caller still holds a transaction, SQLite would reject VACUUM, so it is
      // skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }
}
