/*
 * Row for one exception recorded against a session: message, date and type.
 */
package app.session

import java.util.Date

data class ExceptionEntity(
    val id: Long,
    val sessionId: Long,
    val date: Date,
    val message: String,
    val type: ExceptionType
)
