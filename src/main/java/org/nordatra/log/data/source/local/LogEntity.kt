/*
 * One stored log line with its date, priority, process and tag.
 */
package org.nordatra.log.data.source.local

class LogEntity(
    val id: Long = 0,
    val index: Int,
    val dateAsLong: Long,
    val priority: Int,
    val processName: String,
    val tag: String?,
    val message: String,
)
