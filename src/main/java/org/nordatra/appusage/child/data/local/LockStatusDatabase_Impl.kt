/*
 * Builds the Room database that holds the lock status, excluded apps and locked apps tables at
 * schema version 1. createOpenHelper wires a RoomOpenHelper delegate that creates, drops, opens
 * and validates those tables, then hands it to the configured SQLite open-helper factory.
 * createInvalidationTracker names the same three tables, which is what lets the DAO's Flows run
 * their queries again after writes. The single DAO is created lazily and shared by every caller of
 * getLockStatusDao.
 */
package org.nordatra.appusage.child.`data`.local

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * LockStatusDatabase in the shape Room generates for it (schema version 1).
 */
internal class LockStatusDatabase_Impl : LockStatusDatabase() {
  /**
   * The DAO is created on first access and then reused, so every caller of getLockStatusDao gets
   * the same DAO bound to this database.
   */
  private val _lockStatusDao: Lazy<LockStatusDao> = lazy {
    LockStatusDao_Impl(this)
  }

  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(1) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // These CREATE statements must match what onValidateSchema expects, column for column, or
        // the check on open fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS `lock_status_table` (`id` INTEGER NOT NULL, `isFullLocked` INTEGER NOT NULL, `lockedUntil` TEXT, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `excluded_apps_table` (`packageName` TEXT NOT NULL, PRIMARY KEY(`packageName`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `locked_apps_table` (`packageName` TEXT NOT NULL, PRIMARY KEY(`packageName`))")
        // room_master_table stores the schema's identity hash, which RoomOpenHelper compares with
        // the hashes passed below to detect a schema that does not match this code.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '72e219e3198a9a7b853e5a80df8eb8f2')")
      }

      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `lock_status_table`")
        db.execSQL("DROP TABLE IF EXISTS `excluded_apps_table`")
        db.execSQL("DROP TABLE IF EXISTS `locked_apps_table`")
        // After the tables are dropped, each registered callback is told of the destructive
        // migration; mCallbacks may be null when no callback was added.
        val _callbacks: List<Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: Callback in _callbacks) {
            _callback.onDestructiveMigration(db)
          }
        }
      }

      public override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks: List<Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: Callback in _callbacks) {
            _callback.onCreate(db)
          }
        }
      }

      public override fun onOpen(db: SupportSQLiteDatabase) {
        // The open database is stored and the invalidation tracker set up before the callbacks
        // run, so a callback that queries or observes already works.
        mDatabase = db
        internalInitInvalidationTracker(db)
        val _callbacks: List<Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: Callback in _callbacks) {
            _callback.onOpen(db)
          }
        }
      }

      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        // Removes any leftover FTS sync triggers before a migration runs; none of these tables is
        // an FTS table.
        dropFtsSyncTriggers(db)
      }

      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsLockStatusTable: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(3)
        // The Column arguments are name, SQL type, not-null and primary-key position. id is the
        // first and only key column, 0 means a column outside the key, and lockedUntil is the one
        // nullable column.
        _columnsLockStatusTable.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLockStatusTable.put("isFullLocked", TableInfo.Column("isFullLocked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLockStatusTable.put("lockedUntil", TableInfo.Column("lockedUntil", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _infoLockStatusTable: TableInfo = TableInfo("lock_status_table", _columnsLockStatusTable, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
        val _existingLockStatusTable: TableInfo = TableInfo.read(db, "lock_status_table")
        // The first table that differs stops the check, with a message showing the expected and
        // the found table info.
        if (!_infoLockStatusTable.equals(_existingLockStatusTable)) {
          return RoomOpenHelper.ValidationResult(false, """
              |lock_status_table(org.nordatra.appusage.child.data.local.PhoneLockStatusEntity).
              | Expected:
              |""".trimMargin() + _infoLockStatusTable + """
              |
              | Found:
              |""".trimMargin() + _existingLockStatusTable)
        }
        // Both list tables have one shape, a single non-null TEXT packageName that is the primary
        // key, so one loop checks them both.
        for (table in listOf("excluded_apps_table" to "ExcludedAppEntity", "locked_apps_table" to "LockedAppEntity")) {
          val _columns: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(1)
          _columns.put("packageName", TableInfo.Column("packageName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
          val _info: TableInfo = TableInfo(table.first, _columns, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
          val _existing: TableInfo = TableInfo.read(db, table.first)
          if (!_info.equals(_existing)) {
            return RoomOpenHelper.ValidationResult(false, "${table.first}(org.nordatra.appusage.child.data.local.${table.second}).\n Expected:\n" +
                _info + "\n Found:\n" + _existing)
          }
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "72e219e3198a9a7b853e5a80df8eb8f2", "72e219e3198a9a7b853e5a80df8eb8f2")
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    return config.sqliteOpenHelperFactory.create(_sqliteConfig)
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    // These names are the tables the DAO's Flows observe; a write to any of them marks it invalid
    // and makes those queries run again.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "lock_status_table", "excluded_apps_table", "locked_apps_table")
  }

  public override fun clearAllTables() {
    // This must run off the main thread. All three tables are emptied in one transaction, so a
    // failure leaves every row in place.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `lock_status_table`")
      _db.execSQL("DELETE FROM `excluded_apps_table`")
      _db.execSQL("DELETE FROM `locked_apps_table`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // The checkpoint and VACUUM run in the finally, after the transaction ends. VACUUM is
      // skipped while an outer transaction is still open, because SQLite cannot vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  protected override fun getRequiredTypeConverters(): Map<Class<out Any>, List<Class<out Any>>> {
    val _typeConvertersMap: HashMap<Class<out Any>, List<Class<out Any>>> = HashMap()
    // The DAO needs no converters, so the map holds a single entry with an empty list.
    _typeConvertersMap.put(LockStatusDao::class.java, LockStatusDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * No auto-migrations or specs are declared, so both methods return empty collections.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> = HashSet()

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> =
      ArrayList()

  public override fun getLockStatusDao(): LockStatusDao = _lockStatusDao.value
}
