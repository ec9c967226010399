/*
 * Builds an authorized Ktor HttpClient from the stored JWT token and external ID on each read,
 * failing early if either is missing.
 */
package geo.socket

import io.ktor.client.HttpClient

internal class HttpClientProvider(
    private val httpClientRepository: HttpClientRepository,
    private val credentialRepository: CredentialRepository,
) {

    val client: HttpClient
        get() {
            // The token is checked first, so when both are missing, EmptyJwtTokenException is
            // thrown.
            val jwtToken = credentialRepository.getJwtToken() ?: throw EmptyJwtTokenException()
            val externalId = credentialRepository.getStoredExternalId() ?: throw EmptyExternalIdException()
            return httpClientRepository.createAuthorizedClient(jwtToken, externalId)
        }
}
