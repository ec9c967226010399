/*
 * Stores the phone's lock status and two package-name lists (excluded apps and locked apps) in
 * three SQLite tables through Room. Writes go through insertion adapters and shared DELETE
 * statements, and each runs in its own transaction through CoroutinesRoom.execute. Reads share
 * readLockStatus and readPackageNames, which turn cursor rows into values. The observe methods
 * return Flows that Room runs again whenever the named table changes, while the get methods run
 * one query and release it. Every insert is INSERT OR REPLACE, so writing a row whose key already
 * exists overwrites that row instead of failing.
 */
package org.nordatra.appusage.child.`data`.local

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.createCancellationSignal
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * LockStatusDao in the shape Room generates for it.
 */
internal class LockStatusDao_Impl(
  private val __db: RoomDatabase,
) : LockStatusDao {
  /**
   * The table's key is id, so inserting a status with an id already stored replaces that row:
   * saving id 1 twice leaves one row.
   */
  private val __insertionAdapterOfPhoneLockStatusEntity: EntityInsertionAdapter<PhoneLockStatusEntity> =
      object : EntityInsertionAdapter<PhoneLockStatusEntity>(__db) {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `lock_status_table` (`id`,`isFullLocked`,`lockedUntil`) VALUES (?,?,?)"

    protected override fun bind(statement: SupportSQLiteStatement, entity: PhoneLockStatusEntity) {
      // Placeholders are 1-based and follow the column order of the INSERT: id, isFullLocked,
      // lockedUntil.
      statement.bindLong(1, entity.id.toLong())
      // SQLite has no boolean type, so true is stored as 1 and false as 0; readLockStatus turns
      // any non-zero value back into true.
      statement.bindLong(2, if (entity.isFullLocked) 1L else 0L)
      val _tmpLockedUntil: String? = entity.lockedUntil
      // A null lockedUntil is bound as NULL explicitly, because bindString takes no null; the
      // column is nullable in the schema.
      if (_tmpLockedUntil == null) {
        statement.bindNull(3)
      } else {
        statement.bindString(3, _tmpLockedUntil)
      }
    }
  }

  /**
   * Excluded and locked apps are keyed by packageName alone, so inserting a package already in the
   * table replaces it and never makes a duplicate.
   */
  private val __insertionAdapterOfExcludedAppEntity: EntityInsertionAdapter<ExcludedAppEntity> =
      object : EntityInsertionAdapter<ExcludedAppEntity>(__db) {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `excluded_apps_table` (`packageName`) VALUES (?)"

    protected override fun bind(statement: SupportSQLiteStatement, entity: ExcludedAppEntity) {
      statement.bindString(1, entity.packageName)
    }
  }

  private val __insertionAdapterOfLockedAppEntity: EntityInsertionAdapter<LockedAppEntity> =
      object : EntityInsertionAdapter<LockedAppEntity>(__db) {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `locked_apps_table` (`packageName`) VALUES (?)"

    protected override fun bind(statement: SupportSQLiteStatement, entity: LockedAppEntity) {
      statement.bindString(1, entity.packageName)
    }
  }

  /**
   * Each shared statement compiles its DELETE once, and executeDelete hands the same compiled
   * statement out again through acquire and release.
   */
  private val __preparedStmtOfDeleteLockStatus: SharedSQLiteStatement =
      object : SharedSQLiteStatement(__db) {
    public override fun createQuery(): String = "DELETE FROM lock_status_table"
  }

  private val __preparedStmtOfDeleteAllExcludedApps: SharedSQLiteStatement =
      object : SharedSQLiteStatement(__db) {
    public override fun createQuery(): String = "DELETE FROM excluded_apps_table"
  }

  private val __preparedStmtOfDeleteAllLockedApps: SharedSQLiteStatement =
      object : SharedSQLiteStatement(__db) {
    public override fun createQuery(): String = "DELETE FROM locked_apps_table"
  }

  /**
   * The true flag has Room run the callable in its transaction context; a null status commits an
   * empty transaction and writes nothing.
   */
  public override suspend fun insertLockStatus(lockStatus: PhoneLockStatusEntity?): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        if (lockStatus != null) {
          __insertionAdapterOfPhoneLockStatusEntity.insert(lockStatus)
        }
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun insertExcludedApps(excludedApps: List<ExcludedAppEntity?>?): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // A null list becomes empty and null elements are dropped, so [a, null, b] stores a and b,
        // and all rows commit or roll back together.
        __insertionAdapterOfExcludedAppEntity.insert(excludedApps.orEmpty().filterNotNull())
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun insertLockedApps(excludedApps: List<LockedAppEntity?>?): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // This has the same null handling as insertExcludedApps: a null list stores nothing and
        // still commits.
        __insertionAdapterOfLockedAppEntity.insert(excludedApps.orEmpty().filterNotNull())
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun deleteLockStatus(): Unit = executeDelete(__preparedStmtOfDeleteLockStatus)

  public override suspend fun deleteAllExcludedApps(): Unit =
      executeDelete(__preparedStmtOfDeleteAllExcludedApps)

  public override suspend fun deleteAllLockedApps(): Unit =
      executeDelete(__preparedStmtOfDeleteAllLockedApps)

  /**
   * The three delete methods share this helper; each removes every row of its table, since the
   * statements have no WHERE clause.
   */
  private suspend fun executeDelete(statement: SharedSQLiteStatement): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // The outer finally returns the statement for reuse even when the delete or the transaction
      // throws; the transaction always ends before the release.
      val _stmt: SupportSQLiteStatement = statement.acquire()
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        statement.release(_stmt)
      }
    }
  })

  /**
   * The Flow emits the current row first and then again whenever lock_status_table is invalidated,
   * including by this DAO's own inserts and deletes; it emits null while the table is empty.
   */
  public override fun observeLockStatus(): Flow<PhoneLockStatusEntity?> {
    val _sql: String = "SELECT * FROM lock_status_table"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("lock_status_table"), object :
        Callable<PhoneLockStatusEntity?> {
      public override fun call(): PhoneLockStatusEntity? = readLockStatus(_statement)

      // Each emission runs the query again, so the statement cannot be released after one call; it
      // is released only when the callable is garbage-collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  public override suspend fun getLockStatus(): PhoneLockStatusEntity? {
    val _sql: String = "SELECT * FROM lock_status_table"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // The cancellation signal lets Room abort the running query if the calling coroutine is
    // cancelled.
    val _cancellationSignal = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<PhoneLockStatusEntity?> {
      public override fun call(): PhoneLockStatusEntity? {
        try {
          return readLockStatus(_statement)
        } finally {
          // The statement serves a single query, so it is released right after the read, even when
          // the read throws.
          _statement.release()
        }
      }
    })
  }

  public override suspend fun getExcludedApps(): List<ExcludedAppEntity> {
    val _sql: String = "SELECT * FROM excluded_apps_table"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<List<ExcludedAppEntity>> {
      public override fun call(): List<ExcludedAppEntity> {
        try {
          return readPackageNames(_statement).map { ExcludedAppEntity(it) }
        } finally {
          _statement.release()
        }
      }
    })
  }

  /**
   * The whole locked list is emitted again, as a new list, after each change to locked_apps_table;
   * an empty table gives an empty list.
   */
  public override fun observeLockedApps(): Flow<List<LockedAppEntity>> {
    val _sql: String = "SELECT * FROM locked_apps_table"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("locked_apps_table"), object :
        Callable<List<LockedAppEntity>> {
      public override fun call(): List<LockedAppEntity> =
          readPackageNames(_statement).map { LockedAppEntity(it) }

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  public override suspend fun getLockedApps(): List<LockedAppEntity> {
    val _sql: String = "SELECT * FROM locked_apps_table"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<List<LockedAppEntity>> {
      public override fun call(): List<LockedAppEntity> {
        try {
          return readPackageNames(_statement).map { LockedAppEntity(it) }
        } finally {
          _statement.release()
        }
      }
    })
  }

  /**
   * Columns are looked up by name, so the SELECT * column order does not matter, and a missing
   * column throws. Only the first row is read and any others are ignored; no row gives null.
   */
  private fun readLockStatus(_statement: RoomSQLiteQuery): PhoneLockStatusEntity? {
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfIsFullLocked: Int = getColumnIndexOrThrow(_cursor, "isFullLocked")
      val _cursorIndexOfLockedUntil: Int = getColumnIndexOrThrow(_cursor, "lockedUntil")
      return if (_cursor.moveToFirst()) {
        // For a row (1, 1, NULL) this builds id 1, isFullLocked true and lockedUntil null.
        PhoneLockStatusEntity(
          _cursor.getInt(_cursorIndexOfId),
          _cursor.getInt(_cursorIndexOfIsFullLocked) != 0,
          if (_cursor.isNull(_cursorIndexOfLockedUntil)) null else _cursor.getString(_cursorIndexOfLockedUntil),
        )
      } else {
        null
      }
    } finally {
      _cursor.close()
    }
  }

  /**
   * Reads each row's packageName in cursor order into a list sized to the row count; an empty
   * table yields an empty list.
   */
  private fun readPackageNames(_statement: RoomSQLiteQuery): List<String> {
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _cursorIndexOfPackageName: Int = getColumnIndexOrThrow(_cursor, "packageName")
      val _result: MutableList<String> = ArrayList(_cursor.getCount())
      while (_cursor.moveToNext()) {
        _result.add(_cursor.getString(_cursorIndexOfPackageName))
      }
      return _result
    } finally {
      _cursor.close()
    }
  }

  public companion object {
    /**
     * No type converters are needed, since every column maps to an Int, Boolean or String; the
     * database's getRequiredTypeConverters reports this list for the DAO.
     */
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
