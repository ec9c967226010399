/*
 * Coordinates the signed-in user session by checking the repository's cached user first and
 * falling back to remote repository calls for registration, token refresh, reload and settings
 * changes. Most of these calls run their body inside the shared actionUnparallelizer, some with
 * LaunchStrategy.SCHEDULE, while getAuthorizedUser and saveCredential call the repository
 * directly. When register or updateToken obtains a new user remotely,
 * authenticationSynchronousHooks.sync receives the previous and new session, and an empty signal
 * is then emitted. A reload reported as Invalid clears local data through clearAppData.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

class AuthenticationInteractor2(
    private val appDataCleaner: AppDataCleaner,
    private val repository: AuthenticationRepository,
    private val authenticationSynchronousHooks: AuthenticationSynchronousHooks,
    scope: CoroutineScope
) : AuthenticationInteractor {
    private val actionUnparallelizer = ActionUnparallelizer<UserSession>(scope)
    private val allCredentialsFlow = repository.userFlow()
    /**
     * Has no replay or buffer, so emit waits for active collectors, and a signal sent with no
     * collectors is lost.
     */
    private val _signals = MutableSharedFlow<Unit>()
    override val signals = _signals

    override suspend fun register(): Result<UserSession> =
        actionUnparallelizer.runUnparallelized {
            // A cached user is returned as is, so neither sync nor the signal fires for an
            // existing session.
            when (val localDataResult = repository.cachedUser()) {
                null -> {}
                else -> return@runUnparallelized Result.success(localDataResult)
            }

            val remoteDataResult = repository.fetchUser()
            if (remoteDataResult.isFailure) {
                return@runUnparallelized remoteDataResult
            }

            val user = remoteDataResult.getOrThrow()
            // The previous session passed to sync is null because this point is reached only when
            // no cached user exists.
            authenticationSynchronousHooks.sync(null, user, "register")
            _signals.emit(Unit)

            remoteDataResult
        }

    override suspend fun saveCredential(key: String, value: String) {
        repository.saveCredential(key, value)
    }

    override suspend fun updateToken(token: String): Result<UserSession> {
        return actionUnparallelizer.runUnparallelized(LaunchStrategy.SCHEDULE) {
            val localUser = repository.cachedUser()
            // A matching token skips the refresh: a cached token "a" with input "a" returns the
            // cached session with no repository call.
            if (localUser != null && localUser.token == token) {
                return@runUnparallelized Result.success(localUser)
            }

            val remoteUser = repository.refreshToken(token)
            if (remoteUser.isFailure) {
                return@runUnparallelized remoteUser
            }

            val user = remoteUser.getOrThrow()
            authenticationSynchronousHooks.sync(localUser, user, "updateToken")
            _signals.emit(Unit)

            return@runUnparallelized remoteUser
        }
    }

    override suspend fun reloadUser(token: String): Result<UserSession> {
        return actionUnparallelizer.runUnparallelized {
            val localUser = repository.cachedUser()
            if (localUser == null) {
                return@runUnparallelized Result.failure(
                    exception = Exception("No user")
                )
            }

            // Only Updated changes the returned session, and no branch calls sync or emits a
            // signal.
            when (val reloadResult = repository.reload(token)) {
                ReloadResult.Invalid -> {
                    // Local data is cleared, yet the result is still success with the session read
                    // before clearing.
                    this.clearAppData()
                    Result.success(localUser)
                }

                ReloadResult.Valid -> Result.success(localUser)
                is ReloadResult.Updated -> Result.success(reloadResult.user)
            }
        }
    }

    override suspend fun setStandardSettingsPack() {
        // The Result is discarded, so a missing user is not reported to the caller.
        actionUnparallelizer.runUnparallelized(LaunchStrategy.SCHEDULE) {
            val localUser = repository.cachedUser()
            if (localUser == null) {
                return@runUnparallelized Result.failure(
                    exception = Exception("No user")
                )
            }

            repository.setStandardSettings()

            Result.success(localUser)
        }
    }

    /**
     * The reason text is appended to the failure message.
     */
    override suspend fun getAuthorizedUser(reason: String): Result<UserSession> =
        repository.cachedUser()?.let { Result.success(it) } ?: Result.failure(Exception("No user: $reason"))

    override suspend fun setSetting(key: String, value: String): Result<Unit> {
        val result = actionUnparallelizer.runUnparallelized(LaunchStrategy.SCHEDULE) {
            val localUser = repository.cachedUser()
            if (localUser == null) {
                return@runUnparallelized Result.failure(
                    exception = Exception("No user")
                )
            }

            val setSettingResult = repository.setSetting(key, value)
            val error = setSettingResult.exceptionOrNull()
            if (error != null) {
                return@runUnparallelized Result.failure(error)
            }

            Result.success(localUser)
        }

        // Keeps any failure and drops the UserSession, so success becomes Result<Unit>.
        return result.exceptionOrNull()?.let { throwable ->
            Result.failure(throwable)
        } ?: Result.success(Unit)
    }

    suspend fun clearAppData() {
        // onLogout runs before clearLocal, while the repository still holds local data.
        authenticationSynchronousHooks.onLogout()
        repository.clearLocal()
    }
}
