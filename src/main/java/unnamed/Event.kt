package unnamed

/** One analytics event as the analytics service takes it (JSON). */
data class Event(
    val action: String,
    val sessionNumber: String,
    val isUnique: Boolean,
    val timestamp: Long,
    val appVersion: String,
    val json: String?,
)
