/*
 * Storage of log lines, implemented by LogTables, with dates passed as Long values.
 */
package org.nordatra.log.data.source.local

/** The stored log lines. */
interface LogDao {
    fun addAll(logs: List<LogEntity>)
    fun selectAll(): List<LogEntity>
    fun deleteBefore(dateAsLong: Long)
    fun deleteTags(tags: List<String>)
}
