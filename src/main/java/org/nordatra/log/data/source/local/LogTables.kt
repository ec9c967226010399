/*
 * Keeps log lines and hourly tag counts in one SQLite database at schema version 1, whose tables
 * are created when the database is first opened. Every write goes through inTransaction on the
 * writable database, so a batch lands whole or not at all. Reads use the readable database and map
 * each row through rows, which always closes the cursor. Age and tag deletions clear both tables
 * in the same transaction, so the counts stay in step with the lines they describe.
 */
package org.nordatra.log.data.source.local

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The log lines and per-hour tag statistics in the app's "logs" SQLite database: the [LogDao] and
 * [TagsStatDao] that the log repository writes and reads.
 */
class LogTables(context: Context) : SQLiteOpenHelper(context, "logs", null, 1), LogDao, TagsStatDao {

    /**
     * SQLiteOpenHelper runs this only when the database file does not exist yet. The (date, tag)
     * primary key allows one stats row per hour and tag.
     */
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE logs (id INTEGER PRIMARY KEY AUTOINCREMENT, log_index INTEGER NOT NULL, date INTEGER NOT NULL, priority INTEGER NOT NULL, process_name TEXT NOT NULL, tag TEXT, message TEXT NOT NULL)")
        db.execSQL("CREATE TABLE tag_stats (date INTEGER NOT NULL, tag TEXT NOT NULL, logs_count INTEGER NOT NULL, symbols_count INTEGER NOT NULL, PRIMARY KEY (date, tag))")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    /**
     * Inserts one row per entity inside a single transaction. The id is left out, so SQLite
     * assigns it through AUTOINCREMENT.
     */
    override fun addAll(logs: List<LogEntity>) = inTransaction {
        logs.forEach {
            insert("logs", null, ContentValues().apply {
                put("log_index", it.index)
                put("date", it.dateAsLong)
                put("priority", it.priority)
                put("process_name", it.processName)
                put("tag", it.tag)
                put("message", it.message)
            })
        }
    }

    /**
     * Sorting by date and then by id keeps lines with the same date in insertion order. The column
     * positions read below match the LogEntity constructor's order.
     */
    override fun selectAll(): List<LogEntity> =
        readableDatabase.rawQuery("SELECT id, log_index, date, priority, process_name, tag, message FROM logs ORDER BY date, id", null).rows {
            LogEntity(getLong(0), getInt(1), getLong(2), getInt(3), getString(4), getString(5), getString(6))
        }

    override fun getAll(): List<TagStatEntity> =
        readableDatabase.rawQuery("SELECT date, tag, logs_count, symbols_count FROM tag_stats", null).rows { tagStat() }

    /**
     * One ? placeholder is built per tag, and the date is bound before the tags to match the
     * placeholder order. For tags ["a", "b"] the query ends IN (?, ?) and the arguments are [date,
     * "a", "b"].
     */
    override fun get(dateAsLong: Long, tags: List<String>): List<TagStatEntity> =
        readableDatabase.rawQuery(
            "SELECT date, tag, logs_count, symbols_count FROM tag_stats WHERE date = ? AND tag IN (${tags.joinToString { "?" }})",
            arrayOf(dateAsLong.toString()) + tags,
        ).rows { tagStat() }

    /**
     * CONFLICT_REPLACE swaps out any row with the same (date, tag), so saving overwrites the
     * stored counts rather than adding to them.
     */
    override fun save(stats: List<TagStatEntity>) = inTransaction {
        stats.forEach {
            insertWithOnConflict("tag_stats", null, ContentValues().apply {
                put("date", it.dateAsLong)
                put("tag", it.tag)
                put("logs_count", it.logsCount)
                put("symbols_count", it.symbolsCount)
            }, SQLiteDatabase.CONFLICT_REPLACE)
        }
    }

    /** Deletes the log lines and, as [TagsStatDao], the statistics before [dateAsLong]. */
    override fun deleteBefore(dateAsLong: Long) = inTransaction {
        // Both deletes use strict less-than, so rows dated exactly dateAsLong are kept.
        delete("logs", "date < ?", arrayOf(dateAsLong.toString()))
        delete("tag_stats", "date < ?", arrayOf(dateAsLong.toString()))
    }

    /**
     * Each tag is removed from both tables within the one transaction. Log lines whose tag is null
     * never match tag = ?.
     */
    override fun deleteTags(tags: List<String>) = inTransaction {
        tags.forEach {
            delete("logs", "tag = ?", arrayOf(it))
            delete("tag_stats", "tag = ?", arrayOf(it))
        }
    }

    /**
     * Reads columns 0 to 3 in the order the tag_stats SELECTs above list them.
     */
    private fun Cursor.tagStat() = TagStatEntity(getLong(0), getString(1), getInt(2), getLong(3))

    /**
     * Calls read on each row until moveToNext returns false. The use block closes the cursor even
     * if read throws. A query with no rows gives an empty list.
     */
    private fun <T> Cursor.rows(read: Cursor.() -> T): List<T> = use { cursor ->
        generateSequence { if (cursor.moveToNext()) cursor.read() else null }.toList()
    }

    /**
     * The block runs with the database as its receiver. setTransactionSuccessful is reached only
     * if the block returns normally, so an exception makes endTransaction roll the whole batch
     * back.
     */
    private fun inTransaction(block: SQLiteDatabase.() -> Unit) {
        val db = writableDatabase
        db.beginTransaction()
        try {
            db.block()
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }
}
