/*
 * Sets up the Room store with two tables: stickers, keyed by an integer pk, and fast_messages,
 * keyed by an AUTOINCREMENT integer id. createOpenHelper gives SQLite a RoomOpenHelper whose
 * delegate creates, drops and validates both tables, and it relays create, open and
 * destructive-migration events to the registered callbacks in list order. onOpen records the
 * handle and starts the invalidation tracker that createInvalidationTracker builds over both
 * tables. clearAllTables empties both tables in one transaction. Each DAO is created once on first
 * use and then shared.
 */
package org.nordatra.app.data.sources.local;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.nordatra.app.data.sources.local.dao.FastMessageDao;
import org.nordatra.app.data.sources.local.dao.StickerDao;

import androidx.room.util.DBUtil;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.DatabaseConfiguration;
import unnamed.FastMessageDaoImpl;
import androidx.room.migration.Migration;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import unnamed.StickerDaoImpl;
import androidx.room.util.TableInfo;

public final class RoomDb_Impl extends RoomDb {
  /**
   * Both DAO fields stay null until their accessor first runs. They are volatile so the unlocked
   * reads see fully built instances.
   */
  private volatile StickerDao _stickerDao;

  private volatile FastMessageDao _fastMessageDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 4 is the schema version. The two strings after the delegate are the hash stored by
    // createAllTables and a second accepted hash, which are checked against room_master_table when
    // an existing file opens.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // pk is the primary key, while id and url are separate NOT NULL text columns. legacy_id
        // and timestamp are the only nullable columns, and all of this must match
        // onValidateSchema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `stickers` (`pk` INTEGER NOT NULL, `id` TEXT NOT NULL, `url` TEXT NOT NULL, `parent` INTEGER NOT NULL, `child` INTEGER NOT NULL, `boy` INTEGER NOT NULL, `girl` INTEGER NOT NULL, `legacy_id` TEXT, `timestamp` INTEGER, PRIMARY KEY(`pk`))");
        // id is declared without NOT NULL, so validation expects it nullable. AUTOINCREMENT makes
        // SQLite never reuse the ids of deleted rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `fast_messages` (`message_text` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the same hash passed to RoomOpenHelper below, so a new file passes the hash
        // check. Only row 42 is kept.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '35f0e336b7e7ba94cdeaad304529c3d6')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // On destructive migration, both tables are dropped before the callbacks are told.
        _db.execSQL("DROP TABLE IF EXISTS `stickers`");
        _db.execSQL("DROP TABLE IF EXISTS `fast_messages`");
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
        // Set before the tracker and callbacks run, so both can use the handle.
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

      // Compares the expected table layouts with the ones found in the database file.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Column arguments are name, SQL type, NOT NULL, primary-key position, default and origin.
        // Only pk has position 1, and legacy_id and timestamp are the only columns not marked NOT
        // NULL.
        final HashMap<String, TableInfo.Column> _columnsStickers = new HashMap<String, TableInfo.Column>(9);
        _columnsStickers.put("pk", new TableInfo.Column("pk", "INTEGER", true, 1, null, 1));
        _columnsStickers.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, 1));
        _columnsStickers.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
        _columnsStickers.put("parent", new TableInfo.Column("parent", "INTEGER", true, 0, null, 1));
        _columnsStickers.put("child", new TableInfo.Column("child", "INTEGER", true, 0, null, 1));
        _columnsStickers.put("boy", new TableInfo.Column("boy", "INTEGER", true, 0, null, 1));
        _columnsStickers.put("girl", new TableInfo.Column("girl", "INTEGER", true, 0, null, 1));
        _columnsStickers.put("legacy_id", new TableInfo.Column("legacy_id", "TEXT", false, 0, null, 1));
        _columnsStickers.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStickers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStickers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStickers = new TableInfo("stickers", _columnsStickers, _foreignKeysStickers, _indicesStickers);
        // Reads the live layout of stickers. equals compares columns, foreign keys and indices.
        final TableInfo _existingStickers = TableInfo.read(_db, "stickers");
        // Returns on the first mismatch, so fast_messages is only checked when stickers matches.
        // The message carries both layouts, and RoomOpenHelper then refuses to open the file.
        if (!_infoStickers.equals(_existingStickers)) {
          return new RoomOpenHelper.ValidationResult(false, "stickers(org.nordatra.app.data.sources.local.entity.StickerEntity).\n"
                  + " Expected:\n" + _infoStickers + "\n"
                  + " Found:\n" + _existingStickers);
        }
        final HashMap<String, TableInfo.Column> _columnsFastMessages = new HashMap<String, TableInfo.Column>(2);
        _columnsFastMessages.put("message_text", new TableInfo.Column("message_text", "TEXT", true, 0, null, 1));
        // notNull is false to match the CREATE statement, which gives id no NOT NULL even though
        // it is the primary key.
        _columnsFastMessages.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFastMessages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFastMessages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFastMessages = new TableInfo("fast_messages", _columnsFastMessages, _foreignKeysFastMessages, _indicesFastMessages);
        final TableInfo _existingFastMessages = TableInfo.read(_db, "fast_messages");
        if (!_infoFastMessages.equals(_existingFastMessages)) {
          return new RoomOpenHelper.ValidationResult(false, "fast_messages(org.nordatra.app.data.sources.local.entity.FastMessageEntity).\n"
                  + " Expected:\n" + _infoFastMessages + "\n"
                  + " Found:\n" + _existingFastMessages);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "35f0e336b7e7ba94cdeaad304529c3d6", "1eb69c72f3391968de3247aa1799968a");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected androidx.room.InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Both tables are watched. With no shadow tables or views, both maps stay empty.
    return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, "stickers","fast_messages");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes commit together only when setTransactionSuccessful is reached. On failure,
      // endTransaction rolls back both, so neither table is left half cleared.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `stickers`");
      _db.execSQL("DELETE FROM `fast_messages`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint moves pending pages into the main file. VACUUM cannot run inside a
      // transaction, so it is skipped while an outer one remains open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation lists, so Room can check
    // that each was supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConverters = new HashMap<Class<?>, List<Class<?>>>();
    _typeConverters.put(StickerDao.class, StickerDaoImpl.requiredConverters());
    _typeConverters.put(FastMessageDao.class, FastMessageDaoImpl.requiredConverters());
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
  public FastMessageDao fastMessageDao() {
    // Double-checked locking on this instance, which stickerDao also locks on, so each DAO is
    // built at most once.
    if (_fastMessageDao != null) {
      return _fastMessageDao;
    } else {
      synchronized(this) {
        if(_fastMessageDao == null) {
          _fastMessageDao = new FastMessageDaoImpl(this);
        }
        return _fastMessageDao;
      }
    }
  }

  @Override
  protected StickerDao stickerDao() {
    // Uses the same lazy pattern as fastMessageDao, but this accessor is protected, so only
    // subclasses and code in this package reach it.
    if (_stickerDao != null) {
      return _stickerDao;
    } else {
      synchronized(this) {
        if(_stickerDao == null) {
          _stickerDao = new StickerDaoImpl(this);
        }
        return _stickerDao;
      }
    }
  }
}
