/*
 * Presenter that removes screen 67 through the inherited navigator, when present.
 */
package unnamed

class DialogPresenter(dependency: Dependency) : BasePresenter<Any>(dependency) {
    fun sendStopCommand() {
        navigator?.removeScreen(67)
    }
}
