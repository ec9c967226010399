/*
 * Exits by pushing home screen 4 with default arguments and addToBackStack false, so that step is
 * not added to the back stack; nothing happens while no navigator is set.
 */
package unnamed

/** Leaves the first session for the home screen (4), the screen the launcher opens for a signed-in child. */
class HomeScreenExit(private val navigatorHolder: NavigatorHolder) : ExternalNavigator {
    override fun exit() {
        navigatorHolder.navigator?.pushScreen(
            4,
            HomeArguments().apply { addToBackStack = false },
            buildDefaultTransition(FragmentTransitionConfig.Builder())
        )
    }
}
