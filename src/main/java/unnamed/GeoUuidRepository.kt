/*
 * Keeps one UUID string in SharedPreferences under geo_uuid. fetchUuid overwrites it from the
 * backend, getUuid parses it back, and reset removes it so getUuid returns null again.
 */
package unnamed

import android.content.SharedPreferences
import androidx.core.content.edit
import java.util.UUID
import kotlinx.serialization.Serializable

/**
 * The geo uuid: the producer id under which the tracking SDK registers the signed-in child
 * (GeoLauncherInteractor hands it to ProducerRegistry). The backend gives it for the account
 * (UserApi.getGeoUuid); it is kept in the app's preferences until the account changes.
 */
class GeoUuidRepository(
    private val userApi: UserApi,
    private val preferences: SharedPreferences,
) {
    /** The kept uuid, or null before the first fetch. */
    fun getUuid(): UUID? = preferences.getString(KEY_GEO_UUID, null)?.let(UUID::fromString)

    /** Asks the backend for the account's uuid and keeps it; a refusal throws. */
    suspend fun fetchUuid(): UUID? {
        val response = userApi.getGeoUuid()
        // A uuid counts only with error 0: error 5 with a uuid still throws, and so does error 0
        // with none.
        val uuid = response.uuid?.takeIf { response.error == 0 }
            ?: throw IllegalStateException("geo uuid refused: ${response.error}")
        // UUID.fromString throws on a malformed string before anything is stored, so a bad answer
        // leaves the kept value as it was.
        return UUID.fromString(uuid).also { preferences.edit { putString(KEY_GEO_UUID, it.toString()) } }
    }

    fun reset() = preferences.edit { remove(KEY_GEO_UUID) }

    private companion object {
        const val KEY_GEO_UUID = "geo_uuid"
    }
}

/** The backend's answer to UserApi.getGeoUuid: `error` 0 and the account's geo uuid. */
@Serializable
data class GeoUuidResponse(val error: Int = 0, val uuid: String? = null)
