/*
 * Sets up the Room store for analytics events: one table, AnalyticsEventDpo, keyed by a text id.
 * createOpenHelper gives SQLite a RoomOpenHelper whose delegate creates, drops and validates that
 * table, and it relays create, open and destructive-migration events to the registered callbacks
 * in list order. onOpen records the handle and starts the invalidation tracker that
 * createInvalidationTracker builds over this table. clearAllTables empties the table in one
 * transaction. analyticsEventDao creates one DAO on first use and then shares it.
 */
package org.nordatra.analytics.data.bd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.AnalyticsEventDaoImpl;
import androidx.room.util.DBUtil;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.DatabaseConfiguration;
import androidx.room.migration.Migration;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.util.TableInfo;

public final class AnalyticsEventDatabase_Impl extends AnalyticsEventDatabase {
  /**
   * Stays null until analyticsEventDao first runs. It is volatile so the unlocked read there sees
   * a fully built DAO published by another thread.
   */
  private volatile AnalyticsEventDao _analyticsEventDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 2 is the schema version. The two strings after the delegate are the hash that
    // createAllTables stores and a second accepted hash, which RoomOpenHelper checks against
    // room_master_table when an existing file opens.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The columns and NOT NULL flags here must match the map built in onValidateSchema, or
        // opening the file fails validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AnalyticsEventDpo` (`action` TEXT NOT NULL, `sessionNumber` TEXT NOT NULL, `isUnique` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `appVersion` TEXT NOT NULL, `addJson` TEXT NOT NULL, `deviceType` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the same hash passed to RoomOpenHelper below, so a new file passes the hash check
        // on later opens. INSERT OR REPLACE keeps only the row with id 42.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0485de78a473be2850e99f865c0d331f')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `AnalyticsEventDpo`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Set before the tracker and callbacks run, so both can use the open handle.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Compares the expected table layout with the one found in the database file.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Column arguments are name, SQL type, NOT NULL, primary-key position, default and origin.
        // Only id has position 1, so it is the sole key.
        final HashMap<String, TableInfo.Column> _columnsAnalyticsEventDpo = new HashMap<String, TableInfo.Column>(8);
        _columnsAnalyticsEventDpo.put("action", new TableInfo.Column("action", "TEXT", true, 0, null, 1));
        _columnsAnalyticsEventDpo.put("sessionNumber", new TableInfo.Column("sessionNumber", "TEXT", true, 0, null, 1));
        _columnsAnalyticsEventDpo.put("isUnique", new TableInfo.Column("isUnique", "INTEGER", true, 0, null, 1));
        _columnsAnalyticsEventDpo.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        _columnsAnalyticsEventDpo.put("appVersion", new TableInfo.Column("appVersion", "TEXT", true, 0, null, 1));
        _columnsAnalyticsEventDpo.put("addJson", new TableInfo.Column("addJson", "TEXT", true, 0, null, 1));
        _columnsAnalyticsEventDpo.put("deviceType", new TableInfo.Column("deviceType", "TEXT", true, 0, null, 1));
        _columnsAnalyticsEventDpo.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAnalyticsEventDpo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAnalyticsEventDpo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAnalyticsEventDpo = new TableInfo("AnalyticsEventDpo", _columnsAnalyticsEventDpo, _foreignKeysAnalyticsEventDpo, _indicesAnalyticsEventDpo);
        // Reads the live layout from the file. equals compares columns, foreign keys and indices,
        // so an extra, missing or retyped column fails the check.
        final TableInfo _existingAnalyticsEventDpo = TableInfo.read(_db, "AnalyticsEventDpo");
        if (!_infoAnalyticsEventDpo.equals(_existingAnalyticsEventDpo)) {
          // Both layouts go into the message to show what differs, and RoomOpenHelper then refuses
          // to open the file.
          return new RoomOpenHelper.ValidationResult(false, "AnalyticsEventDpo(org.nordatra.analytics.data.bd.AnalyticsEventDpo).\n"
                  + " Expected:\n" + _infoAnalyticsEventDpo + "\n"
                  + " Found:\n" + _existingAnalyticsEventDpo);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0485de78a473be2850e99f865c0d331f", "756a18d015469157deb45aebd697eebd");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected androidx.room.InvalidationTracker createInvalidationTracker() {
    // There are no full-text shadow tables and no views, so both maps are empty and only
    // AnalyticsEventDpo is tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, "AnalyticsEventDpo");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete commits only if setTransactionSuccessful is reached; otherwise endTransaction
      // in finally rolls it back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `AnalyticsEventDpo`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Once the transaction ends, a full WAL checkpoint writes pending pages into the main file
      // and VACUUM shrinks it. VACUUM cannot run inside a transaction, so it is skipped while an
      // outer one is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConverters = new HashMap<Class<?>, List<Class<?>>>();
    _typeConverters.put(AnalyticsEventDao.class, AnalyticsEventDaoImpl.requiredConverters());
    return _typeConverters;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<>();
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<>();
  }

  @Override
  public AnalyticsEventDao analyticsEventDao() {
    // Double-checked locking: the fast path reads without a lock, and the re-check inside
    // synchronized stops two threads from each building a DAO.
    if (_analyticsEventDao != null) {
      return _analyticsEventDao;
    } else {
      synchronized(this) {
        if(_analyticsEventDao == null) {
          _analyticsEventDao = new AnalyticsEventDaoImpl(this);
        }
        return _analyticsEventDao;
      }
    }
  }
}
