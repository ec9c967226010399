package unnamed

/**
 * Build settings of the backend addresses (what a BuildConfig would hold). The real backend
 * can't be had here: both point at this machine.
 */
object ServerUrls {
    const val API_BASE_URL = "http://127.0.0.1:8080/"
    const val SECONDARY_API_BASE_URL = "http://127.0.0.1:8080/"
}

/** The [IdProvider] that reads the build settings. */
class ServerUrlProvider : IdProvider {
    override fun provide(): String = ServerUrls.API_BASE_URL
    override fun getSecondaryBaseUrl(): String = ServerUrls.SECONDARY_API_BASE_URL
}
