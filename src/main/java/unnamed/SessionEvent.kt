/*
 * Immutable value pairing an event type with session and application info.
 */
package unnamed

data class SessionEvent(
    val eventType: EventType, val sessionData: SessionData,
    val applicationInfo: ApplicationInfo2,
)
