/*
 * Reads names as a list, writes one name, reports on/off.
 */
package unnamed

interface SettingsSource {

    fun getNames(): List<String>

    fun setName(name: String)

    fun isEnabled(): Boolean
}
