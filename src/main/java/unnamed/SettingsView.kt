/*
 * Screen contract for a settings page covering loading, empty and error states, toggle state and
 * the displayed app version.
 */
package unnamed

interface SettingsView : Lifecycle {
    fun showLoading()
    fun setCheckedState(isChecked: Boolean)
    fun setEnabledState(isEnabled: Boolean)
    fun showEmptyState()
    fun showAppVersion(id: String, version: String)
    fun showError(messageError: String)
    fun setVisibleState(isVisible: Boolean)
    fun setToggleEnabled(isEnabled: Boolean)
    fun setToggleChecked(isChecked: Boolean)
}
