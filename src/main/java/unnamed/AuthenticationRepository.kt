package unnamed

import kotlinx.coroutines.flow.Flow

/** The child account: kept on the device and fetched from / changed on the server. */
interface AuthenticationRepository {
    fun userFlow(): Flow<UserSession?>
    suspend fun cachedUser(): UserSession?
    suspend fun fetchUser(): Result<UserSession>
    suspend fun refreshToken(token: String): Result<UserSession>
    suspend fun reload(token: String): ReloadResult
    suspend fun saveCredential(key: String, value: String)
    suspend fun setStandardSettings()
    suspend fun setSetting(key: String, value: String): Result<Unit>
    suspend fun clearLocal()
}
