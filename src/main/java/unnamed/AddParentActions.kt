/*
 * One callback per user action. onCodeChanged receives the code as a string each time it changes.
 */
package unnamed

/** What the add-parent screen and its error popup ask of the presenter. */
interface AddParentActions {
    fun onCodeChanged(code: String)
    fun onCloseClicked()
    fun onWhereIsCodeClicked()
    fun onCancel()
    fun onRetryClicked()
    fun onAddParentClicked()
}
