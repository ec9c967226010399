package unnamed

/**
 * What the app does around a tracking session (GeoSessionExtensionProvider): on realtime, on the
 * session's pause and resume, and when it stops.
 */
interface SuspendActions {

    suspend fun onRealTimeOn()

    suspend fun onStop()

    suspend fun onPause()

    suspend fun onResume()
}
