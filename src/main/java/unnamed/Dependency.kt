/*
 * Bundles what presenters are built from. setRouter writes into the shared holder, so every
 * presenter that shares it sees the new navigator.
 */
package unnamed

import android.content.Context

/**
 * What every presenter gets: the app context, analytics and the holder of the current screen
 * navigator (the host activity sets the navigator through setRouter).
 */
class Dependency(
    val context: Context,
    val analytics: AnalyticsTracker,
    val navigatorHolder: ObservableState,
) {
    fun setRouter(navigator: ScreenNavigator3?) {
        // Passing null clears the holder.
        navigatorHolder.setValue(navigator)
    }
}
