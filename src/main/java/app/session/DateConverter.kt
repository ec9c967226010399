/*
 * Converts nullable Dates to and from epoch-millisecond Longs; null maps to null.
 */
package app.session

import java.util.Date

internal class DateConverter {
    fun toDate(value: Long?): Date? {
        return value?.let { Date(it) }
    }

    fun toTimestamp(date: Date?): Long? {
        return date?.time
    }
}
