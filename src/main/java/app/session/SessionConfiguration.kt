package app.session

/**
 * How long finished sessions are kept, in milliseconds.
 */
data class SessionConfiguration(
    val storeTimeValue: Long
)
