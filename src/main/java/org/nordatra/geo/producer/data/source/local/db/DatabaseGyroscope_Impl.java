/*
 * Provides a Room database with one table, GyroscopeEntity, holding x, y and z samples per session
 * with an optional location. The open helper's delegate builds the table and indexes, validates
 * the live schema on open and relays lifecycle events to the callbacks. It also records the handle
 * and starts the invalidation tracker, which watches that table only. The TrackingDao is built
 * once on first request and shared. clearAllTables deletes every row, then flushes the log and
 * compacts the file.
 */
package org.nordatra.geo.producer.data.source.local.db;

import app.session.TrackingDao;
import app.session.TrackingDao_Impl;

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
public final class DatabaseGyroscope_Impl extends DatabaseGyroscope {
  // Volatile so the lock-free first read in gyroscopeDao never sees a half-built instance.
  private volatile TrackingDao _gyroscopeDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(43) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // gyroscope_id is an AUTOINCREMENT key, so ids of deleted rows are not handed out again.
        // Lookups by location or session use the two indexes created next.
        db.execSQL("CREATE TABLE IF NOT EXISTS `GyroscopeEntity` (`gyroscope_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `index_in_session` INTEGER NOT NULL, `location_id` INTEGER, `session_id` INTEGER NOT NULL, `date` INTEGER NOT NULL, `x` REAL NOT NULL, `y` REAL NOT NULL, `z` REAL NOT NULL)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_GyroscopeEntity_location_id` ON `GyroscopeEntity` (`location_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_GyroscopeEntity_session_id` ON `GyroscopeEntity` (`session_id`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c3096904ceec43e255c6377f39a98090')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Runs only when the helper discards data instead of migrating. Callbacks are told after
        // the drop, so they see the schema already empty.
        db.execSQL("DROP TABLE IF EXISTS `GyroscopeEntity`");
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
        // Removes full-text sync triggers before any migration step runs.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // The expected layout mirrors the CREATE statement. gyroscope_id is primary-key position
        // 1, location_id is the only column with not-null false, and x, y and z have REAL
        // affinity.
        final HashMap<String, TableInfo.Column> _columnsGyroscopeEntity = new HashMap<String, TableInfo.Column>(8);
        _columnsGyroscopeEntity.put("gyroscope_id", new TableInfo.Column("gyroscope_id", "INTEGER", true, 1, null, 1));
        _columnsGyroscopeEntity.put("index_in_session", new TableInfo.Column("index_in_session", "INTEGER", true, 0, null, 1));
        _columnsGyroscopeEntity.put("location_id", new TableInfo.Column("location_id", "INTEGER", false, 0, null, 1));
        _columnsGyroscopeEntity.put("session_id", new TableInfo.Column("session_id", "INTEGER", true, 0, null, 1));
        _columnsGyroscopeEntity.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        _columnsGyroscopeEntity.put("x", new TableInfo.Column("x", "REAL", true, 0, null, 1));
        _columnsGyroscopeEntity.put("y", new TableInfo.Column("y", "REAL", true, 0, null, 1));
        _columnsGyroscopeEntity.put("z", new TableInfo.Column("z", "REAL", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGyroscopeEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGyroscopeEntity = new HashSet<TableInfo.Index>(2);
        _indicesGyroscopeEntity.add(new TableInfo.Index("index_GyroscopeEntity_location_id", false, Arrays.asList("location_id"), Arrays.asList("ASC")));
        _indicesGyroscopeEntity.add(new TableInfo.Index("index_GyroscopeEntity_session_id", false, Arrays.asList("session_id"), Arrays.asList("ASC")));
        final TableInfo _infoGyroscopeEntity = new TableInfo("GyroscopeEntity", _columnsGyroscopeEntity, _foreignKeysGyroscopeEntity, _indicesGyroscopeEntity);
        // Compares the expected description with what the file really contains. Any difference in
        // columns, indexes or foreign keys, including an extra one, fails the check.
        final TableInfo _existingGyroscopeEntity = TableInfo.read(db, "GyroscopeEntity");
        if (!_infoGyroscopeEntity.equals(_existingGyroscopeEntity)) {
          // The failure message lists both the expected and the found layout so the mismatch can
          // be read directly.
          return new RoomOpenHelper.ValidationResult(false, "GyroscopeEntity(org.nordatra.geo.producer.data.source.local.model.monitoring.GyroscopeEntity).\n"
                  + " Expected:\n" + _infoGyroscopeEntity + "\n"
                  + " Found:\n" + _existingGyroscopeEntity);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c3096904ceec43e255c6377f39a98090", "676c7c7dddfd5985317ff4d7d77f1d1e");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openHelper).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // A new empty list means no automatic migrations are added for this database.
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
    // With no shadow tables or views mapped, a write notifies observers of GyroscopeEntity only.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "GyroscopeEntity");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Keyed by the DAO interface, so Room can check that the converters TrackingDao_Impl asks for
    // were supplied before the DAO is used.
    _typeConvertersMap.put(TrackingDao.class, TrackingDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public TrackingDao gyroscopeDao() {
    // The second null test inside the lock stops two threads that both saw null from each creating
    // their own TrackingDao_Impl.
    if (_gyroscopeDao != null) {
      return _gyroscopeDao;
    } else {
      synchronized(this) {
        if(_gyroscopeDao == null) {
          _gyroscopeDao = new TrackingDao_Impl(this);
        }
        return _gyroscopeDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allows main-thread queries, because the delete
    // and VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `GyroscopeEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full checkpoint moves the write-ahead log into the main file so VACUUM can reclaim the
      // freed space. The cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }
}
