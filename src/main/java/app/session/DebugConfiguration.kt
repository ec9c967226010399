package app.session

/**
 * Debug switches sent by the server.
 */
data class DebugConfiguration(
    val coordinateEnabled: Boolean
)
