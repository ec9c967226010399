package org.nordatra.app.data.sources.local;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.nordatra.app.data.sources.local.dao.FastMessageDao;
import org.nordatra.app.data.sources.local.dao.StickerDao;

import unnamed.DBUtil;
import unnamed.DatabaseCallback;
import unnamed.DbConfiguration;
import unnamed.FastMessageDaoImpl;
import unnamed.SchemaMigration;
import unnamed.SchemaOpenHelper;
import unnamed.SqlDatabase;
import unnamed.SqlOpenHelper;
import unnamed.StickerDaoImpl;
import unnamed.TableSchema;

/**
 * Concrete database for the stickers and fast_messages tables; the 4 passed to the delegate is its
 * schema version.
 */
public final class RoomDb_Impl extends RoomDb {
  private volatile StickerDao _stickerDao;

  private volatile FastMessageDao _fastMessageDao;

  @Override
  protected SqlOpenHelper createOpenHelper(DbConfiguration config) {
    // The first hash handed to the helper equals the one onCreate stores in room_master_table;
    // change both whenever either table's layout changes.
    final SchemaOpenHelper _openCallback = new SchemaOpenHelper(config, new SchemaOpenHelper.Delegate(4) {
      @Override
      public void onCreate(SqlDatabase _db) {
        // pk is the integer primary key; the text id is a separate, non-key column. Only legacy_id
        // and timestamp may be NULL, which validateSchema expects too.
        _db.execSql("CREATE TABLE IF NOT EXISTS `stickers` (`pk` INTEGER NOT NULL, `id` TEXT NOT NULL, `url` TEXT NOT NULL, `parent` INTEGER NOT NULL, `child` INTEGER NOT NULL, `boy` INTEGER NOT NULL, `girl` INTEGER NOT NULL, `legacy_id` TEXT, `timestamp` INTEGER, PRIMARY KEY(`pk`))");
        // id has no NOT NULL, so inserting a NULL id makes SQLite generate one; AUTOINCREMENT
        // keeps generated ids from being reused after deletes.
        _db.execSql("CREATE TABLE IF NOT EXISTS `fast_messages` (`message_text` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        _db.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '35f0e336b7e7ba94cdeaad304529c3d6')");
      }

      @Override
      public void dropAllTables(SqlDatabase _db) {
        // Both entity tables are dropped before callbacks are told; room_master_table stays.
        _db.execSql("DROP TABLE IF EXISTS `stickers`");
        _db.execSql("DROP TABLE IF EXISTS `fast_messages`");
        if (callbacks != null) {
          for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
            callbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void dispatchCreated(SqlDatabase _db) {
        if (callbacks != null) {
          for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
            callbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SqlDatabase _db) {
        // The handle is stored and the tracker set up before callbacks run, so they see an opened,
        // tracked database.
        database = _db;
        initInvalidationTracker(_db);
        if (callbacks != null) {
          for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
            callbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SqlDatabase _db) {
      }

      @Override
      public void onPreMigrate(SqlDatabase _db) {
        DBUtil.prepareForMigration(_db);
      }

      // Compares the expected table layouts with the ones found in the database file.
      @Override
      public SchemaOpenHelper.ValidationResult validateSchema(SqlDatabase _db) {
        final HashMap<String, TableSchema.Column> _columnsStickers = new HashMap<String, TableSchema.Column>(9);
        _columnsStickers.put("pk", new TableSchema.Column("pk", "INTEGER", true, 1, null, 1));
        _columnsStickers.put("id", new TableSchema.Column("id", "TEXT", true, 0, null, 1));
        _columnsStickers.put("url", new TableSchema.Column("url", "TEXT", true, 0, null, 1));
        _columnsStickers.put("parent", new TableSchema.Column("parent", "INTEGER", true, 0, null, 1));
        _columnsStickers.put("child", new TableSchema.Column("child", "INTEGER", true, 0, null, 1));
        _columnsStickers.put("boy", new TableSchema.Column("boy", "INTEGER", true, 0, null, 1));
        _columnsStickers.put("girl", new TableSchema.Column("girl", "INTEGER", true, 0, null, 1));
        _columnsStickers.put("legacy_id", new TableSchema.Column("legacy_id", "TEXT", false, 0, null, 1));
        _columnsStickers.put("timestamp", new TableSchema.Column("timestamp", "INTEGER", false, 0, null, 1));
        final HashSet<TableSchema.ForeignKey> _foreignKeysStickers = new HashSet<TableSchema.ForeignKey>(0);
        final HashSet<TableSchema.Index> _indicesStickers = new HashSet<TableSchema.Index>(0);
        final TableSchema _infoStickers = new TableSchema("stickers", _columnsStickers, _foreignKeysStickers, _indicesStickers);
        final TableSchema _existingStickers = TableSchema.read(_db, "stickers");
        // Tables are checked in order; a stickers mismatch returns at once, so fast_messages is
        // not checked and the message names only the first failing table.
        if (!_infoStickers.equals(_existingStickers)) {
          return new SchemaOpenHelper.ValidationResult(false, "stickers(org.nordatra.app.data.sources.local.entity.StickerEntity).\n"
                  + " Expected:\n" + _infoStickers + "\n"
                  + " Found:\n" + _existingStickers);
        }
        final HashMap<String, TableSchema.Column> _columnsFastMessages = new HashMap<String, TableSchema.Column>(2);
        _columnsFastMessages.put("message_text", new TableSchema.Column("message_text", "TEXT", true, 0, null, 1));
        // Expects nullable (false) because the column is declared without NOT NULL; primary-key
        // position 1.
        _columnsFastMessages.put("id", new TableSchema.Column("id", "INTEGER", false, 1, null, 1));
        final HashSet<TableSchema.ForeignKey> _foreignKeysFastMessages = new HashSet<TableSchema.ForeignKey>(0);
        final HashSet<TableSchema.Index> _indicesFastMessages = new HashSet<TableSchema.Index>(0);
        final TableSchema _infoFastMessages = new TableSchema("fast_messages", _columnsFastMessages, _foreignKeysFastMessages, _indicesFastMessages);
        final TableSchema _existingFastMessages = TableSchema.read(_db, "fast_messages");
        if (!_infoFastMessages.equals(_existingFastMessages)) {
          return new SchemaOpenHelper.ValidationResult(false, "fast_messages(org.nordatra.app.data.sources.local.entity.FastMessageEntity).\n"
                  + " Expected:\n" + _infoFastMessages + "\n"
                  + " Found:\n" + _existingFastMessages);
        }
        return new SchemaOpenHelper.ValidationResult(true, null);
      }
    }, "35f0e336b7e7ba94cdeaad304529c3d6", "1eb69c72f3391968de3247aa1799968a");
    final SqlOpenHelper.Config _sqliteConfig = SqlOpenHelper.Config.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    return config.helperFactory.create(_sqliteConfig);
  }

  @Override
  protected androidx.room.InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Both table names must be listed here for changes to either to be tracked.
    return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, "stickers","fast_messages");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConverters = new HashMap<Class<?>, List<Class<?>>>();
    _typeConverters.put(StickerDao.class, StickerDaoImpl.requiredConverters());
    _typeConverters.put(FastMessageDao.class, FastMessageDaoImpl.requiredConverters());
    return _typeConverters;
  }

  @Override
  public Set<Class<? extends DatabaseCallback>> getRequiredAutoMigrationSpecs() {
    return new HashSet<>();
  }

  @Override
  public List<SchemaMigration> getAutoMigrations(
      Map<Class<? extends DatabaseCallback>, DatabaseCallback> autoMigrationSpecs) {
    // Empty: no auto-migrations are declared for this database.
    return new ArrayList<>();
  }

  @Override
  public FastMessageDao fastMessageDao() {
    // Double-checked lazy init: the volatile read avoids the lock once set, and the recheck under
    // the lock keeps it to one FastMessageDaoImpl per instance.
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
