/*
 * A SettingsSource with no names that ignores setName and reports itself disabled.
 */
package unnamed

internal class EmptySettings : SettingsSource {

    override fun getNames(): List<String> = listOf()

    override fun setName(name: String) {}

    override fun isEnabled(): Boolean = false
}
