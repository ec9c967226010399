/*
 * Keeps the base URLs in one object and exposes them through two provider classes, one for the
 * app's API and one for the tracking SDK. Every URL is built from PORT when the object first
 * loads, so the system property must be set before first access.
 */
package unnamed

import app.session.UrlProvider
import geo.socket.UserRole
import java.util.Date

/**
 * Build settings of the backend addresses (what a BuildConfig would hold). The real backend
 * can't be had here: all point at this machine.
 */
object ServerUrls {
    /** The port of this machine's stand-in server: 8080, or `-Dbackend.port` (builds side by side). */
    val PORT: String = System.getProperty("backend.port") ?: "8080"
    /**
     * Both API bases are identical, so primary and secondary requests reach the same server; each
     * ends in a slash, as Retrofit base URLs require.
     */
    val API_BASE_URL = "http://127.0.0.1:$PORT/"
    val SECONDARY_API_BASE_URL = "http://127.0.0.1:$PORT/"
    /** The tracking SDK's REST base (its registration call) and its websocket. */
    val GEO_REST_URL = "http://127.0.0.1:$PORT/"
    /**
     * Uses the ws scheme with a socket path on the same host and port, so a backend.port of 9090
     * moves both REST and socket to 9090.
     */
    val GEO_SOCKET_URL = "ws://127.0.0.1:$PORT/socket"
}

/** The [IdProvider] that reads the build settings. */
class ServerUrlProvider : IdProvider {
    /**
     * Both methods return fixed values, whatever the caller's state.
     */
    override fun provide(): String = ServerUrls.API_BASE_URL
    override fun getSecondaryBaseUrl(): String = ServerUrls.SECONDARY_API_BASE_URL
}

/** The tracking SDK's [UrlProvider] that reads the build settings. */
class GeoServerUrlProvider : UrlProvider {
    /**
     * Ignores its arguments: the same URL comes back for every user, role, date and error.
     */
    override suspend fun getRestBaseUrl(externalId: String, role: UserRole, trueDate: Date): String =
        ServerUrls.GEO_REST_URL

    override suspend fun getSocketUrl(externalId: String, role: UserRole, trueDate: Date, throwable: Throwable?): String =
        ServerUrls.GEO_SOCKET_URL
}
