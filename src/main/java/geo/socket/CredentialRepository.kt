/*
 * Stores the external id and JWT in SharedPreferences, and registers with the server when no token
 * is stored yet. Each read checks a primary key and then a fallback key, but writes go only to the
 * primary keys. Registration sends the external id, the app's SHA-1 and the role, then checks the
 * HTTP status and the body code.
 */
package geo.socket

import android.annotation.SuppressLint
import android.content.SharedPreferences
import io.ktor.http.HttpStatusCode
import io.ktor.client.call.body

class CredentialRepository(
    private val sharedPreferences: SharedPreferences,
    private val connectionOptionsProvider: ConnectionOptionsProvider,
    private val httpClientRepository: HttpClientRepository,
    private val signatureRepository: SignatureRepository,
) {

    /**
     * Returns null only when neither the primary key nor the fallback key holds a value.
     */
    fun getStoredExternalId(): String? {
        return sharedPreferences.getString(externalIdKey, null)
            ?: sharedPreferences.getString(externalIdFallbackKey, null)
    }

    @SuppressLint("CommitPrefEdits")
    fun saveExternalId(externalId: String) {
        sharedPreferences.edit().putString(externalIdKey, externalId).applyChanges()
    }

    @SuppressLint("CommitPrefEdits")
    suspend fun getOrCreateJwtToken(externalId: String): String {
        // If a token is already stored, it is returned with no network call, and the externalId
        // argument is not used.
        val storedJwt = getJwtToken()
        if (storedJwt != null) return storedJwt
        val httpClient = httpClientRepository.createRestClient(externalId)
        val response = GeoDbUserRegistrar(httpClient).register(
            request = RegisterRequest(
                externalUserKey = externalId,
                appInfo = RegisterRequest.AppInfo(
                    appSha1 = signatureRepository.getAppSha1()
                ),
                role = connectionOptionsProvider.role.value,
            )
        )
        // Any status other than 200 becomes a BadResponseException carrying the status code and
        // description.
        if (response.status != HttpStatusCode.OK) {
            throw BadResponseException(
                code = response.status.value,
                message = response.status.description
            )
        }
        // The catch below wraps every failure in this block, both body-parsing errors and the
        // InvalidJwtTokenException thrown for a nonzero code, in an InvalidResponseException that
        // keeps only the message, or an empty string if there is none.
        try {
            val responseBody = response.body<RegisterResponse>()
            if (responseBody.code != 0) {
                throw InvalidJwtTokenException(
                    code = responseBody.code,
                    message = responseBody.message
                )
            }
            val token = responseBody.token.jwt
            // Saves the token and the external id together, so later reads find both under the
            // primary keys.
            sharedPreferences.edit()
                .putString(jwtTokenKey, token)
                .putString(externalIdKey, externalId)
                .applyChanges()
            return token
        } catch (e: Exception) {
            throw InvalidResponseException(e.message ?: "")
        }
    }

    fun getJwtToken(): String? {
        return sharedPreferences.getString(jwtTokenKey, null)
            ?: sharedPreferences.getString(jwtTokenFallbackKey, null)
    }

    companion object {
        private const val jwtTokenKey = "fsgfkbrsg"
        private const val jwtTokenFallbackKey = "fergerg"
        private const val externalIdKey = "nvjkrnvr"
        private const val externalIdFallbackKey = "wfwgfrb"
    }
}
