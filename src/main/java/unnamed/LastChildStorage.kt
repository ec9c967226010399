/*
 * Rebuilds the last stored child UserSession from the "lastChild" PreferenceNode under
 * Preferences.root(). Parent phone and registration time come from the injected SharedPreferences
 * instead.
 */
package unnamed

import android.content.SharedPreferences

class LastChildStorage(
    private val sharedPreferences: SharedPreferences,
) : LastChildProvider {

    private val childKey = "lastChild"

    override fun get(): UserSession? {
        val childNode = PreferenceNode(Preferences.root(), childKey)
        // A missing id or token means no session at all, whatever else is stored.
        val userId = childNode.getString("id", null) ?: return null
        val token = childNode.getString("token", null) ?: return null
        val map = mutableMapOf<String, String?>()
        val node = PreferenceNode(childNode, "settings")
        // Each child node holds one name/value pair. A repeated name keeps the last value, and a
        // missing name becomes the empty-string key.
        for (setting in node) {
            map[setting.getString("name", "")] = setting.getString("value", "")
        }

        val email = if (map.containsKey(SettingKeys.EMAIL)) map[SettingKeys.EMAIL] else null
        // Any non-blank stored value counts as confirmed, whatever its text.
        val isEmailConfirmed = !map[SettingKeys.EMAIL_CONFIRMED].isNullOrBlank()
        val parentPhoneNumber = sharedPreferences.getString("parent_phone_number", null)
        // This is 0 when no registration time was saved.
        val parentRegistrationTime = sharedPreferences.getLong("parent_registration_time_millis", 0)

        return UserSession(
            userId = userId,
            token = token,
            email = if (email != null) Email(email, isEmailConfirmed) else null,
            parentPhoneNumber = parentPhoneNumber,
            parentRegistrationTime = parentRegistrationTime,
            settings = map
        )
    }

    companion object
}
