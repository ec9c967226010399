package unnamed

import kotlinx.coroutines.flow.Flow

/** Sign-up, token and settings of the child account. */
interface AuthenticationInteractor {

    /** Emits each time the signed-in user changed (registered or new token). */
    val signals: Flow<Unit>

    suspend fun register(): Result<UserSession>
    suspend fun saveCredential(key: String, value: String)
    suspend fun updateToken(token: String): Result<UserSession>
    suspend fun reloadUser(token: String): Result<UserSession>
    suspend fun setStandardSettingsPack()
    suspend fun setSetting(key: String, value: String): Result<Unit>

    /** The signed-in user, a failure while nobody is signed in; reason names the caller. */
    suspend fun getAuthorizedUser(reason: String): Result<UserSession>
}
