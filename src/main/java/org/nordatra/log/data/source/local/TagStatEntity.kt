/*
 * Log count and symbol count for one tag on one date.
 */
package org.nordatra.log.data.source.local

class TagStatEntity(
    val dateAsLong: Long,
    val tag: String,
    val logsCount: Int,
    val symbolsCount: Long
)
