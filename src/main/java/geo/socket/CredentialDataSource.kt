/*
 * Creates and returns the stored credentials: the external id and the JWT token, either of which
 * may be absent.
 */
package geo.socket

interface CredentialDataSource {
    suspend fun create(externalId: String, sync: Boolean): String

    suspend fun getExternalId(): String?

    suspend fun getJwtToken(): String?
}
