/*
 * Keeps the signed-in session in two places: a preferences entry and an in-memory StateFlow. Every
 * write updates both, preferences first. The flow starts from what is stored, so a session saved
 * earlier counts as signed in again as soon as this is constructed.
 */
package unnamed

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * The signed-in child account kept on the device (as JSON in the app's preferences) and the
 * app's [StateProvider]: [get] is null while no user is signed in, [stateFlow] follows every
 * save and clear. The auth repository writes it ([saveUser], [updateSetting], [clear]).
 */
class UserStorage(
    private val sharedPreferences: SharedPreferences,
    private val json: Json,
) : StyleMarker {

    /**
     * read() runs once, on the constructing thread, and touches preferences there.
     */
    private val state = MutableStateFlow(read())

    override val stateFlow: StateFlow<UserSession?> = state

    override fun get(): UserSession? = state.value

    fun getUser(): UserSession? = state.value

    /**
     * Synchronized with updateSetting and clear, so a change can't slip in between reading state
     * and writing it. edit applies to disk asynchronously, while state changes at once.
     */
    @Synchronized
    fun saveUser(user: UserSession) {
        sharedPreferences.edit { putString(KEY_USER, json.encodeToString(user)) }
        state.value = user
    }

    /** Changes one setting of the stored user; nothing happens without a user. */
    @Synchronized
    fun updateSetting(setting: String, value: String) {
        val user = state.value ?: return
        // Adding a pair replaces an existing key. For example, settings {a=1} with (a, 0) become
        // {a=0}; saveUser takes the same lock again, which reentry allows.
        saveUser(user.copy(settings = user.settings + (setting to value)))
    }

    @Synchronized
    fun clear() {
        sharedPreferences.edit { remove(KEY_USER) }
        state.value = null
    }

    private fun read(): UserSession? {
        val stored = sharedPreferences.getString(KEY_USER, null) ?: return null
        return try {
            json.decodeFromString<UserSession>(stored)
        } catch (e: Exception) {
            // An unreadable entry is logged and treated as no user. The entry stays in preferences
            // until the next save or clear.
            Logger.withTag("UserStorage").log("stored user can't be read: ${e.message}")
            null
        }
    }

    private companion object {
        const val KEY_USER = "user_session"
    }
}
