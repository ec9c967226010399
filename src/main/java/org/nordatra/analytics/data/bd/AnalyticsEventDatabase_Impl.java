package org.nordatra.analytics.data.bd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.AnalyticsEventDaoImpl;
import unnamed.DBUtil;
import unnamed.DatabaseCallback;
import unnamed.DbConfiguration;
import unnamed.SchemaMigration;
import unnamed.SchemaOpenHelper;
import unnamed.SqlDatabase;
import unnamed.SqlOpenHelper;
import unnamed.TableSchema;

/**
 * Concrete database for the single AnalyticsEventDpo table; the 2 passed to the delegate is its
 * schema version.
 */
public final class AnalyticsEventDatabase_Impl extends AnalyticsEventDatabase {
  private volatile AnalyticsEventDao _analyticsEventDao;

  @Override
  protected SqlOpenHelper createOpenHelper(DbConfiguration config) {
    // The first hash handed to the helper is the same value onCreate writes into
    // room_master_table, so the two must change together whenever the table layout changes.
    final SchemaOpenHelper _openCallback = new SchemaOpenHelper(config, new SchemaOpenHelper.Delegate(2) {
      @Override
      public void onCreate(SqlDatabase _db) {
        // Must stay in step with validateSchema: any difference in column type, NOT NULL or
        // primary key makes validation fail. The id is a TEXT primary key, so every row needs a
        // caller-supplied unique id.
        _db.execSql("CREATE TABLE IF NOT EXISTS `AnalyticsEventDpo` (`action` TEXT NOT NULL, `sessionNumber` TEXT NOT NULL, `isUnique` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `appVersion` TEXT NOT NULL, `addJson` TEXT NOT NULL, `deviceType` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0485de78a473be2850e99f865c0d331f')");
      }

      @Override
      public void dropAllTables(SqlDatabase _db) {
        // Only the entity table is dropped; room_master_table stays. Callbacks are told after the
        // drop, in list order.
        _db.execSql("DROP TABLE IF EXISTS `AnalyticsEventDpo`");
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
        // The handle is stored and the invalidation tracker set up before any callback runs, so
        // callbacks see an opened, tracked database.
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

      // Compares the expected table layout with the one found in the database file.
      @Override
      public SchemaOpenHelper.ValidationResult validateSchema(SqlDatabase _db) {
        // Each Column mirrors the CREATE statement: the boolean matches NOT NULL, and the next
        // value is the primary-key position (1 only for id, 0 for all others).
        final HashMap<String, TableSchema.Column> _columnsAnalyticsEventDpo = new HashMap<String, TableSchema.Column>(8);
        _columnsAnalyticsEventDpo.put("action", new TableSchema.Column("action", "TEXT", true, 0, null, 1));
        _columnsAnalyticsEventDpo.put("sessionNumber", new TableSchema.Column("sessionNumber", "TEXT", true, 0, null, 1));
        _columnsAnalyticsEventDpo.put("isUnique", new TableSchema.Column("isUnique", "INTEGER", true, 0, null, 1));
        _columnsAnalyticsEventDpo.put("timestamp", new TableSchema.Column("timestamp", "INTEGER", true, 0, null, 1));
        _columnsAnalyticsEventDpo.put("appVersion", new TableSchema.Column("appVersion", "TEXT", true, 0, null, 1));
        _columnsAnalyticsEventDpo.put("addJson", new TableSchema.Column("addJson", "TEXT", true, 0, null, 1));
        _columnsAnalyticsEventDpo.put("deviceType", new TableSchema.Column("deviceType", "TEXT", true, 0, null, 1));
        _columnsAnalyticsEventDpo.put("id", new TableSchema.Column("id", "TEXT", true, 1, null, 1));
        final HashSet<TableSchema.ForeignKey> _foreignKeysAnalyticsEventDpo = new HashSet<TableSchema.ForeignKey>(0);
        final HashSet<TableSchema.Index> _indicesAnalyticsEventDpo = new HashSet<TableSchema.Index>(0);
        final TableSchema _infoAnalyticsEventDpo = new TableSchema("AnalyticsEventDpo", _columnsAnalyticsEventDpo, _foreignKeysAnalyticsEventDpo, _indicesAnalyticsEventDpo);
        final TableSchema _existingAnalyticsEventDpo = TableSchema.read(_db, "AnalyticsEventDpo");
        // Any difference fails validation, with both layouts in the message; success carries a
        // null message.
        if (!_infoAnalyticsEventDpo.equals(_existingAnalyticsEventDpo)) {
          return new SchemaOpenHelper.ValidationResult(false, "AnalyticsEventDpo(org.nordatra.analytics.data.bd.AnalyticsEventDpo).\n"
                  + " Expected:\n" + _infoAnalyticsEventDpo + "\n"
                  + " Found:\n" + _existingAnalyticsEventDpo);
        }
        return new SchemaOpenHelper.ValidationResult(true, null);
      }
    }, "0485de78a473be2850e99f865c0d331f", "756a18d015469157deb45aebd697eebd");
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
    // Only AnalyticsEventDpo is watched for changes; there are no shadow tables or views.
    return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, "AnalyticsEventDpo");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConverters = new HashMap<Class<?>, List<Class<?>>>();
    _typeConverters.put(AnalyticsEventDao.class, AnalyticsEventDaoImpl.requiredConverters());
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
  public AnalyticsEventDao analyticsEventDao() {
    // Double-checked lazy init. The volatile field lets the unlocked read skip locking once set,
    // and the second check under the lock keeps it to one AnalyticsEventDaoImpl per database
    // instance.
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
