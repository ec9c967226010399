/*
 * Immutable log record; tag and throwable may be null, and equality compares every field.
 */
package unnamed

import java.util.Date

data class LogModel(
    val index: Int,
    val date: Date,
    val priority: Int,
    val processName: String,
    val tag: String?,
    val message: String,
    val throwable: Throwable?
)
