/*
 * Saves and loads experiment offers through Room, in one table whose name comes from
 * ExperimentOffersDatabase_Impl. add writes a whole list in one transaction through the insertion
 * adapter, and get reads every row back into ExperimentOfferDto objects.
 */
package org.nordatra.experiments.impl.`data`.db

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

/**
 * ExperimentOffersDao in the shape Room generates for it: add replaces an offer of the same feature.
 */
internal class ExperimentOffersDao_Impl(
  private val __db: RoomDatabase,
) : ExperimentOffersDao {
  private val __insertionAdapter: EntityInsertionAdapter<ExperimentOfferDto> =
      object : EntityInsertionAdapter<ExperimentOfferDto>(__db) {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `${ExperimentOffersDatabase_Impl.TABLE}` (`feature_name`,`enabled`,`disable_reason`,`is_active`,`config`,`group`,`distribution_event`) VALUES (?,?,?,?,?,?,?)"

    // Placeholders are bound by index, not in call order. Indexes 2 and 4 hold booleans stored as
    // 1 or 0, and is_active may also be NULL, so it keeps three states.
    protected override fun bind(statement: SupportSQLiteStatement, entity: ExperimentOfferDto) {
      statement.bindString(1, entity.feature_name)
      statement.bindLong(2, if (entity.enabled) 1L else 0L)
      val active = entity.is_active
      if (active == null) statement.bindNull(4) else statement.bindLong(4, if (active) 1L else 0L)
      // The nullable text columns are bound through index pairs; an offer whose config is null
      // binds NULL at index 5.
      listOf(3 to entity.disable_reason, 5 to entity.config, 6 to entity.group, 7 to entity.distribution_event).forEach { (index, value) ->
        if (value == null) statement.bindNull(index) else statement.bindString(index, value)
      }
    }
  }

  public override suspend fun add(offers: List<ExperimentOfferDto>): Unit =
      CoroutinesRoom.execute(__db, true, Callable {
    __db.beginTransaction()
    try {
      __insertionAdapter.insert(offers)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  })

  public override suspend fun `get`(): List<ExperimentOfferDto> {
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM ${ExperimentOffersDatabase_Impl.TABLE}", 0)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), Callable {
      val _cursor = query(__db, _statement, false, null)
      try {
        // Looks the column up by name and maps SQL NULL to null for the nullable text columns.
        fun text(name: String) = getColumnIndexOrThrow(_cursor, name).let { if (_cursor.isNull(it)) null else _cursor.getString(it) }
        val _result = ArrayList<ExperimentOfferDto>(_cursor.count)
        while (_cursor.moveToNext()) {
          // is_active reads back as null, true or false, matching how bind stored it.
          val active = getColumnIndexOrThrow(_cursor, "is_active")
          _result.add(ExperimentOfferDto(
            _cursor.getString(getColumnIndexOrThrow(_cursor, "feature_name")),
            _cursor.getInt(getColumnIndexOrThrow(_cursor, "enabled")) != 0,
            text("disable_reason"),
            if (_cursor.isNull(active)) null else _cursor.getInt(active) != 0,
            text("config"),
            text("group"),
            text("distribution_event"),
          ))
        }
        _result
      } finally {
        _cursor.close()
        // The statement serves only this query, so it is released together with the cursor.
        _statement.release()
      }
    })
  }
}
