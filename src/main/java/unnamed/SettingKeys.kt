/*
 * Compile-time constants, usable in annotations and when branches alike.
 */
package unnamed

/** Names of the user's settings as the backend keeps them. */
object SettingKeys {
    const val SETTING_DISABLE_SOUND = "disable_sound"
    const val SETTING_DISABLE_STAT = "disable_stat"
}
