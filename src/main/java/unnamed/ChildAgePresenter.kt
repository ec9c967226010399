/*
 * Contract of the age screen: the view exposes progress, button and keyboard controls; the
 * presenter takes text edits and taps.
 */
package unnamed

/** The age screen of the first session (screen 76): the child types an age. */
interface ChildAgeView : Lifecycle {
    fun showProgress()
    fun hideProgress()
    fun enableContinue()
    fun disableContinue()
    fun hideKeyboard()
}

interface ChildAgePresenter : AnalyticsAware<ChildAgeView> {
    fun onContinue()
    fun onTextChanged(text: String)
    fun onGo()
}
