package app.session

import geo.socket.UserRole
import java.util.Date

/**
 * Base addresses of the REST server and of the socket, per user and role; null when none is
 * known.
 */
interface UrlProvider {

    suspend fun getRestBaseUrl(externalId: String, role: UserRole, trueDate: Date): String?

    suspend fun getSocketUrl(externalId: String, role: UserRole, trueDate: Date, throwable: Throwable?): String?
}
