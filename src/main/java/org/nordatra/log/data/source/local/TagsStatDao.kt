/*
 * Hourly counts per tag. LogTables implements this and LogDao together, so a single deleteBefore
 * and deleteTags serve both tables.
 */
package org.nordatra.log.data.source.local

/** Per hour and tag: how many log lines and characters were written. */
interface TagsStatDao {
    fun getAll(): List<TagStatEntity>
    fun get(dateAsLong: Long, tags: List<String>): List<TagStatEntity>
    fun save(stats: List<TagStatEntity>)
    fun deleteBefore(dateAsLong: Long)
    fun deleteTags(tags: List<String>)
}
