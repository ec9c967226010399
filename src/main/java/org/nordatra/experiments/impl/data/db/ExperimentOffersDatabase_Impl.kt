/*
 * Implements the offers database on Room at schema version 1, with one table, experiment_offers,
 * keyed by feature_name. createOpenHelper wraps a delegate in a RoomOpenHelper whose hooks create,
 * drop and check that table and store the identity hash that the helper compares on each open.
 * onOpen keeps the database and starts the invalidation tracker, which watches only this table, so
 * DAO observers hear of its writes. clearAllTables empties the table in one transaction, and the
 * DAO is made once, on first request.
 */
package org.nordatra.experiments.impl.`data`.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * ExperimentOffersDatabase in the shape Room generates for it (schema version 1): one table of the
 * offers, keyed by the feature's name.
 */
internal class ExperimentOffersDatabase_Impl : ExperimentOffersDatabase() {
  /**
   * Built on the first experimentOffersDao call; Kotlin's default lazy is synchronized, so every
   * caller shares one DAO bound to this database.
   */
  private val _experimentOffersDao: Lazy<ExperimentOffersDao> = lazy { ExperimentOffersDao_Impl(this) }

  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(1) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // Column types and nullability here must match onValidateSchema: only feature_name and
        // enabled are NOT NULL, and feature_name alone is the primary key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `$TABLE` (`feature_name` TEXT NOT NULL, `enabled` INTEGER NOT NULL, `disable_reason` TEXT, `is_active` INTEGER, `config` TEXT, `group` TEXT, `distribution_event` TEXT, PRIMARY KEY(`feature_name`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Replacing the single row with the fixed id keeps exactly one stored identity hash, the
        // same HASH handed to RoomOpenHelper below.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$HASH')")
      }

      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `$TABLE`")
        // Runs after the table is gone, and only when callbacks are registered, so they see the
        // destructive migration once the drop has happened.
        mCallbacks?.forEach { it.onDestructiveMigration(db) }
      }

      public override fun onCreate(db: SupportSQLiteDatabase) {
        mCallbacks?.forEach { it.onCreate(db) }
      }

      public override fun onOpen(db: SupportSQLiteDatabase) {
        // The database is stored before the tracker is set up and before callbacks run, so both
        // can reach it through this instance.
        mDatabase = db
        internalInitInvalidationTracker(db)
        mCallbacks?.forEach { it.onOpen(db) }
      }

      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
      }

      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columns = HashMap<String, TableInfo.Column>(7)
        // The fourth argument is the primary key position: 1 makes feature_name the first key
        // column, while 0 on the other columns keeps them out of the key.
        _columns.put("feature_name", TableInfo.Column("feature_name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columns.put("enabled", TableInfo.Column("enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columns.put("is_active", TableInfo.Column("is_active", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        for (name in listOf("disable_reason", "config", "group", "distribution_event")) {
          _columns.put(name, TableInfo.Column(name, "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        }
        val _info = TableInfo(TABLE, _columns, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
        val _existing = TableInfo.read(db, TABLE)
        // Example: an existing table whose enabled column allows NULL reads back with notNull
        // false, the comparison fails, and the open is reported invalid with both table
        // descriptions in the message.
        if (!_info.equals(_existing)) {
          return RoomOpenHelper.ValidationResult(false, "$TABLE(ExperimentOfferDto).\n Expected:\n$_info\n Found:\n$_existing")
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, HASH, HASH)
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    return config.sqliteOpenHelperFactory.create(_sqliteConfig)
  }

  protected override fun createInvalidationTracker(): InvalidationTracker =
      InvalidationTracker(this, HashMap<String, String>(0), HashMap<String, Set<String>>(0), TABLE)

  public override fun clearAllTables() {
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      // Only rows are removed; the table and the identity row stay, and the transaction makes the
      // delete all or nothing.
      _db.execSQL("DELETE FROM `$TABLE`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
    }
  }

  protected override fun getRequiredTypeConverters(): Map<Class<out Any>, List<Class<out Any>>> =
      hashMapOf(ExperimentOffersDao::class.java to emptyList())

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> = HashSet()

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> =
      ArrayList()

  public override fun experimentOffersDao(): ExperimentOffersDao = _experimentOffersDao.value

  internal companion object {
    const val TABLE = "experiment_offers"
    private const val HASH = "5b0d6c1f2e8a4c3d9f7e6a1b2c3d4e5f"
  }
}
