/*
 * Host-supplied settings that the socket and REST layers read. The URL and header lookups are
 * suspend functions, so they may wait on other work. The URL lookups may return null.
 */
package geo.socket

import java.util.Date

/**
 * What the socket and REST layers need from the host: version, role, extra headers, base URLs
 * and the reconnect delay.
 */
interface ConnectionOptionsProvider {
    val appVersion: String

    val role: UserRole

    suspend fun getHeaders(): Map<String, String>

    suspend fun getRestBaseUrl(externalId: String, trueDate: Date): String?

    suspend fun getSocketUrl(externalId: String, trueDate: Date, throwable: Throwable?): String?

    fun isSslEnabled(): Boolean

    /** Seconds to wait before the given reconnect attempt. */
    suspend fun getWaitReconnectTimerValue(retryCount: Int): Long
}
