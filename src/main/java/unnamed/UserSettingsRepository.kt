/*
 * Reads each answer afresh from the StateProvider on every call, so it follows sign-in and
 * sign-out without caching anything.
 */
package unnamed

/**
 * The signed-in user's settings as the child settings screen reads them: still loading while no
 * user is signed in. The disable flags are inverted on the wire ("0" = disabled, as the settings
 * presenter sends them); an absent flag is not disabled.
 */
class UserSettingsRepository(private val userProvider: StateProvider) {

    fun isLoading(): Boolean = userProvider.get() == null

    fun isSoundDisabled(): Boolean = isDisabled(SettingKeys.SETTING_DISABLE_SOUND)

    fun isStatDisabled(): Boolean = isDisabled(SettingKeys.SETTING_DISABLE_STAT)

    /**
     * A setting of "0" gives true. "1", any other value, a missing key or no signed-in user all
     * give false.
     */
    private fun isDisabled(key: String): Boolean = userProvider.get()?.settings?.get(key) == "0"
}
