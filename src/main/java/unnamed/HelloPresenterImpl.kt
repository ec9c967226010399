/*
 * Handles the click by opening screen 75 with empty arguments; nothing happens while no navigator
 * is set.
 */
package unnamed

/** "Let's go" leads on to the next first-session screen, the policy (screen 75). */
class HelloPresenterImpl(dependency: Dependency) : BasePresenter<HelloView>(dependency), HelloPresenter {

    override fun onLetsGoClick() {
        navigator?.openScreen(75, ScreenArguments())
    }
}
