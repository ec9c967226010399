/*
 * Adapts CredentialRepository to CredentialDataSource. When sync is true, create returns the
 * stored or newly registered JWT; otherwise it only saves the external id and returns an empty
 * string.
 */
package geo.socket

class CredentialAdapter(
    private val credentialRepository: CredentialRepository,
) : CredentialDataSource {

    override suspend fun create(externalId: String, sync: Boolean): String {
        if (sync) {
            return credentialRepository.getOrCreateJwtToken(externalId)
        } else {
            credentialRepository.saveExternalId(externalId)
            return ""
        }
    }

    override suspend fun getExternalId(): String? {
        return credentialRepository.getStoredExternalId()
    }

    override suspend fun getJwtToken(): String? {
        return credentialRepository.getJwtToken()
    }
}
