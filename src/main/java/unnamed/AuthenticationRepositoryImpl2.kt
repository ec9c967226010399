package unnamed

import android.content.SharedPreferences
import androidx.core.content.edit
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.flow.Flow

/**
 * The child account of this generation (AuthenticationRepositoryImpl is the older one): kept in
 * [UserStorage], registered, read and changed through [UserApi]. Server refusals and network
 * faults come back as failures; nothing is stored then. The user's data of each answer that
 * opens the account goes to [LegacyUserProvider] (the to-dos read it).
 */
class AuthenticationRepositoryImpl2(
    private val authenticationApi: UserApi,
    private val userStorage: UserStorage,
    private val appDataCleaner: AppDataCleaner,
    private val legacyUserProvider: LegacyUserProvider,
) : AuthenticationRepository {

    override fun userFlow(): Flow<UserSession?> = userStorage.stateFlow

    override suspend fun cachedUser(): UserSession? = userStorage.getUser()

    override suspend fun fetchUser(): Result<UserSession> = request {
        val response = authenticationApi.registerByNothing(emptyMap(), emptyMap())
        val result = response.result
        if (response.error != 0 || result == null) {
            return Result.failure(Exception("Server error code: ${response.error}"))
        }
        toUser(result.user, result.token).also { userStorage.saveUser(it) }
            .also { response.data?.let { legacyUserProvider.flow.emit(it) } }
    }

    override suspend fun refreshToken(token: String): Result<UserSession> = request {
        val user = getUserData(token, "new token")
            ?: return Result.failure(Exception("Can't update token"))
        user.also { userStorage.saveUser(it) }
    }

    override suspend fun reload(token: String): ReloadResult {
        val user = try {
            getUserData(token, "reload") ?: return ReloadResult.Invalid
        } catch (e: Exception) {
            // a network fault says nothing about the account: it stays as it is
            Logger.logger("AuthenticationRepository").error(e)
            return ReloadResult.Valid
        }
        if (user == userStorage.getUser()) return ReloadResult.Valid
        userStorage.saveUser(user)
        return ReloadResult.Updated(user)
    }

    override suspend fun saveCredential(key: String, value: String) {
        userStorage.updateSetting(key, value)
    }

    /** Sends the stored account's settings together; the backend keeps those it takes. */
    override suspend fun setStandardSettings() {
        val user = userStorage.getUser() ?: return
        try {
            val response = authenticationApi.setSettings(SettingsRequest(user.settings))
            if (response.code != 0) Logger.logger("AuthenticationRepository").warn("settings not taken: ${response.code}")
        } catch (e: Exception) {
            Logger.logger("AuthenticationRepository").warn(e, "Can't send settings")
        }
    }

    override suspend fun setSetting(key: String, value: String): Result<Unit> = request {
        val user = userStorage.getUser() ?: return Result.failure(Exception("No user"))
        // an unchanged value succeeds without a network call
        if (user.settings[key] == value) return Result.success(Unit)
        val response = authenticationApi.setSetting(key, value)
        if (!response.success) return Result.failure(Exception("Can't set setting: ${response.error}"))
        userStorage.updateSetting(key, value)
    }

    override suspend fun clearLocal() {
        appDataCleaner.clear()
        userStorage.clear()
    }

    /** The account that [token] opens, or null when the backend refuses the token. */
    private suspend fun getUserData(token: String, reason: String): UserSession? {
        val response = authenticationApi.getUserData(token, reason, emptyMap())
        val user = response.user
        if (response.error != 0 || user == null) return null
        response.data?.let { legacyUserProvider.flow.emit(it) }
        return toUser(user, token)
    }

    private inline fun <T> request(block: () -> T): Result<T> = try {
        Result.success(block())
    } catch (e: Exception) {
        Logger.logger("AuthenticationRepository").error(e)
        Result.failure(e)
    }

    private fun toUser(user: User, token: String): UserSession = UserSession(
        id = user.id,
        token = token,
        email = user.settings["emailOnReg"]?.get("value")
            ?.let { Email(it, user.settings["emailConfirmed"]?.get("value") == "1") },
        name = user.name,
        createdAt = parseDate(user.createdAt),
        settings = user.settings.mapValues { (_, setting) -> setting["value"] ?: "" },
    )

    private fun parseDate(date: String): Long = try {
        SimpleDateFormat("yyyy-MM-dd HH:mm:ssX", Locale.US).parse(date)!!.time
    } catch (e: Exception) {
        System.currentTimeMillis()
    }
}

/**
 * What changes with the account: a new or dropped account is written to the log, and the app's
 * preferences are cleared when the account is dropped.
 */
class AccountHooks(private val preferences: SharedPreferences) : AuthenticationSynchronousHooks, AppDataCleaner {
    override suspend fun sync(old: UserSession?, new: UserSession, reason: String) {
        Logger.withTag("Authentication").log("account ${old?.id} -> ${new.id} ($reason)")
    }

    override suspend fun onLogout() {
        Logger.withTag("Authentication").log("account dropped")
    }

    override suspend fun clear() {
        preferences.edit { clear() }
    }
}
