package unnamed

/**
 * Build settings of the backend addresses (what a BuildConfig would hold). The real backend
 * can't be had here: both point at this machine.
 */
object ServerUrls {
    /** The port of this machine's stand-in server: 8080, or `-Dbackend.port` (builds side by side). */
    val PORT: String = System.getProperty("backend.port") ?: "8080"
    val API_BASE_URL = "http://127.0.0.1:$PORT/"
    val SECONDARY_API_BASE_URL = "http://127.0.0.1:$PORT/"
}

/** The [IdProvider] that reads the build settings. */
class ServerUrlProvider : IdProvider {
    override fun provide(): String = ServerUrls.API_BASE_URL
    override fun getSecondaryBaseUrl(): String = ServerUrls.SECONDARY_API_BASE_URL
}
