package app.session

import java.util.Date

/**
 * Row of the EventEntity table: one analytics event waiting to be sent.
 */
data class EventEntity(
    val eventId: Long,
    val date: Date,
    val action: String,
    val params: Map<String, String>,
    val isUnique: Boolean,
    val isSent: Boolean
)
