/*
 * Opens the parent list screen once a navigator is available. start subscribes to the navigator
 * holder's flow on a main-thread scope. On the first emission it tracks the shown event and, if a
 * navigator is present, adds ParentListFragment with a default transition.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import org.nordatra.family.child.parentlist.presentation.ParentListFragment

class ParentListStarterImpl(
    private val navigatorHolder: NavigatorHolder,
    private val parentListAnalytics: ParentListAnalytics
) : ParentListStarter {

    private val scope = CoroutineScope(Dispatchers.Main)

    override fun start() {
        // take(1) handles only the first emission and then completes, so later navigator changes
        // don't trigger the screen again.
        navigatorHolder.flow.take(1).onEach {
            parentListAnalytics.trackShown()
            // If value is null at that moment, the shown event is still tracked, but no screen is
            // opened.
            navigatorHolder.value?.let { navigator ->
                navigator.showScreen(
                    screen = ParentListFragment.newInstance(),
                    arguments = ScreenArguments().apply {
                        setTransactionType(FragmentTransactionType.ADD)
                    },
                    animation = FragmentTransitionConfig.Builder().build()
                )
            }
        }.launchIn(scope)
    }
}
