/*
 * Keeps the stored user session in step with the server, covering registration, reloading by token
 * and settings upload. The register, updateToken and reloadUser paths call UserApi, decode the
 * JSON into response models and map them to a UserSession. They save that session through
 * userStorage and emit the raw "result" object on legacyUserProvider.flow. Settings reach the
 * server either one at a time through sendSetting or in batches through sendCurrentSettings.
 * Batches skip values that match the last acknowledged value kept in SharedPreferences under
 * "last_<key>_<userId>". The user getter reads storage on every call, so settings calls do nothing
 * until a session has been saved.
 */
package unnamed

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.decodeFromJsonElement
import java.text.SimpleDateFormat
import java.util.Locale

internal class AuthenticationRepositoryImpl(
    private val dependencies: Dependencies,
    private val authenticationApi: UserApi,
    private val userStorage: UserStorage,
    private val sharedPreferences: SharedPreferences,
    private val json: Json,
    private val legacyUserProvider: LegacyUserProvider,
    private val appDataCleaner: AppDataCleaner,
) : AuthRepository {

    override val events = MutableSharedFlow<Any>()

    override suspend fun register(): Result<UserSession> {
        return try {
            val resp = authenticationApi.registerByNothing(
                params = dependencies.registerParams.getParams,
                body = dependencies.registerParams.postParams,
            )
            val modelResponse = json.decodeFromJsonElement<RegisterResponse>(
                resp
            )
            // A nonzero error code returns before anything is stored or emitted.
            if (modelResponse.error != 0) {
                return Result.failure(Exception("Server error code: ${modelResponse.error}"))
            }
            val userSession = toUserFromRegister(modelResponse.result)
            // Saving must come first because sendCurrentSettings reads this.user from storage, and
            // on a first registration it would otherwise return early.
            saveUser(userSession)
            sendCurrentSettings()
            // A "result" that is not a JSON object throws here, and the catch then returns failure
            // even though the session is already stored.
            legacyUserProvider.flow.emit(resp["result"] as JsonObject)
            Result.success(userSession)
        } catch (e: Exception) {
            Logger.logger("AuthenticationRepository").error(e)
            Result.failure(e)
        }
    }

    override suspend fun saveSetting(key: String, value: String) {
        // With no stored user the call is a no-op.
        if (userStorage.getUser() != null) {
            userStorage.updateSetting(key, value)
        }
    }

    override suspend fun updateToken(token: String): Result<UserSession> {
        return try {
            // The supplied token is used instead of the stored one, and "new token" is sent as the
            // reason.
            val userData = getUserData(token, "new token")
            val user = userData.first
            if (user is ReloadResult.Success) {
                saveUser(user.session)
                sendCurrentSettings()
                userData.second?.let { legacyUserProvider.flow.emit(it) }
                Result.success(user.session)
            } else {
                Result.failure(Exception("Can't update token"))
            }
        } catch (e: Exception) {
            Logger.logger("AuthenticationRepository").error(e)
            Result.failure(Exception("Can't update token"))
        }
    }

    override suspend fun clearAppData() {
        appDataCleaner.clear()
    }

    override suspend fun sendCurrentSettings() {
        val user = this.user ?: return
        val packedSettings = dependencies.settingsFor(user)
        sendSettings(packedSettings)
    }

    private suspend fun sendSettings(settings: Map<String, String>) {
        val user = this.user ?: return
        // Empty values become "0" before comparing, so a value of "" is dropped when "0" was the
        // last acknowledged value.
        val settingsToSend =
            filterChangedSettings(replaceEmptyWithZero(settings), user.id)
        if (settingsToSend.isEmpty()) return
        // Settings are written to local storage before the network call, so storage holds them
        // even if sending fails.
        settingsToSend.forEach { (key, value) ->
            saveSetting(key, value)
        }
        sendAndMarkSent(settingsToSend, user.id)
    }

    private suspend fun sendAndMarkSent(
        settings: Map<String, String>,
        userId: String
    ) {
        try {
            val response = authenticationApi.setSettings(SettingsRequest(settings))
            // Only keys that the server marks true in changes are recorded, and all other keys are
            // sent again on the next batch.
            if (response.code == 0) {
                response.changes.forEach { (key, value) ->
                    if (value) {
                        val setting = settings[key]
                        sharedPreferences.edit {
                            // If the server reports a key that was not sent, setting is null, and
                            // putString with null removes the preference.
                            putString("last_${key}_${userId}", setting)
                        }
                    }
                }
            }
        } catch (_: Exception) {
            // Failures are swallowed with a warning and nothing is recorded, so the whole batch is
            // retried later.
            Logger.logger("PackedSettingsSender").warn("Can't send settings")
        }
    }

    override suspend fun sendSetting(key: String, value: String): Result<Unit> {
        return try {
            val user = userStorage.getUser()
                ?: return Result.failure(Exception("No user"))

            // Skips the network call when the stored value is already equal.
            if (user.settings[key] == value) {
                return Result.success(Unit)
            }

            val resp = authenticationApi.setSetting(
                setting = key,
                value = value,
            )

            if (resp.success) {
                userStorage.updateSetting(setting = key, value = value)
                Result.success(Unit)
            } else {
                Result.failure(Exception("Can't set setting: ${resp.error}"))
            }
        } catch (e: Exception) {
            Logger.logger("AuthenticationRepository").error(e)
            Result.failure(e)
        }
    }


    private fun filterChangedSettings(
        settings: Map<String, String>,
        userId: String
    ): Map<String, String> = settings.filter { (key, value) ->
        sharedPreferences.getString("last_${key}_${userId}", "") != value
    }

    private fun replaceEmptyWithZero(settings: Map<String, String>): Map<String, String> {
        return settings.mapValues { (_, value) -> if (value.isEmpty()) "0" else value }
    }

    override val user: UserSession?
        get() = userStorage.getUser()

    override suspend fun reloadUser(reason: String): ReloadResult {
        return try {
            // Returns Failure without a request when there is no stored user.
            val token = userStorage.getUser()?.token ?: return ReloadResult.Failure
            // This local json shadows the Json property only inside this method.
            val (result, json) = getUserData(token, reason)
            if (result is ReloadResult.Success) {
                saveUser(result.session)
                json?.let { legacyUserProvider.flow.emit(it) }
                ReloadResult.Success(result.session)
            } else {
                result
            }
        } catch (e: Exception) {
            Logger.logger("AuthenticationRepository").error(e)
            ReloadResult.Failure
        }
    }

    private suspend fun getUserData(
        token: String,
        reason: String
    ): GenericPair<ReloadResult, JsonObject?> {
        val params = dependencies.defaultParams.getParams

        val response = authenticationApi.getUserData(
            token = token,
            fromWhere = reason,
            params = params
        )

        val modelResponse = json.decodeFromJsonElement<UserResponse>(
            response
        )
        val user = modelResponse.user
        // The JsonElement text is compared, so a numeric -2 matches but a string "-2" prints with
        // quotes and does not, and a missing field gives "null".
        val noNetwork = response["error"].toString() == "-2"

        return when {
            noNetwork -> GenericPair(ReloadResult.NoNetwork, null)

            // Success needs both an error of 0 and a decoded user, and otherwise the result falls
            // through to Failure.
            response["error"].toString() == "0" && user != null -> {
                val userSession = toUser(user, token)
                // A safe cast is used here, so a non-object result gives null and callers then
                // skip the emit.
                GenericPair(ReloadResult.Success(userSession), response["result"] as? JsonObject)
            }

            else -> GenericPair(ReloadResult.Failure, null)
        }
    }

    private suspend fun saveUser(user: UserSession) {
        userStorage.saveUser(user)
    }

    private fun toUser(user: User, token: String): UserSession = UserSession(
        id = user.id,
        token = token,
        email = parseEmailConfig(user.settings),
        name = user.name,
        createdAt = parseDate(user.createdAt),
        settings = toValueMap(user.settings),
    )

    private fun toUserFromRegister(result: UserResult): UserSession = UserSession(
        id = result.user.id,
        token = result.token,
        email = parseEmailConfig(result.user.settings),
        name = result.user.name,
        createdAt = parseDate(result.user.createdAt),
        settings = toValueMap(result.user.settings),
    )

    /**
     * Flattens each entry to its "value", so {"theme": {"value": "dark"}} becomes {"theme":
     * "dark"}, and a missing value becomes "".
     */
    private fun toValueMap(settings: Map<String, Map<String, String>>): Map<String, String> =
        settings.mapValues { (_, map) ->
            map["value"] ?: ""
        }

    private fun parseEmailConfig(settings: Map<String, Map<String, String>>): Email? {
        // The email counts as confirmed only when the value is exactly "1".
        val emailConfirmed = settings["emailConfirmed"]?.get("value") == "1"
        val email = settings["emailOnReg"]?.get("value")
        // With no emailOnReg entry, the session has no email.
        return email?.let { Email(it, emailConfirmed) }
    }

    private fun parseDate(date: String): Long {
        return try {
            // X accepts an ISO zone such as "Z" or "+03" at the end.
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ssX", Locale.US)
            simpleDateFormat.parse(date)?.time!!
        } catch (e: Exception) {
            Logger.logger("AuthenticationRepository").error(e)
            // Any parse failure, including a null from parse hitting the !!, falls back to the
            // current time.
            System.currentTimeMillis()
        }
    }
}
