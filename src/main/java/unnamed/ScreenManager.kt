/*
 * Builds a ScreenNavigator2 from the host's fragment managers and container ids, and returns it as
 * the ScreenNavigator3 interface.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/** Builds the main host's navigator over its container fragments (screens above one root stay closable). */
class ScreenManager {
    /**
     * The context must be a FragmentActivity, since any other context throws ClassCastException.
     * navigationFragmentManager is passed on as the bottom-sheet manager, along with a minimum
     * screen back-stack size of 1.
     */
    fun createNavigator(
        context: Context,
        navigationViewProvider: () -> ViewGroup,
        screenFragmentManager: FragmentManager,
        dialogFragmentManager: FragmentManager,
        navigationFragmentManager: FragmentManager,
        screenContainerId: Int,
        dialogContainerId: Int,
    ): ScreenNavigator3 = ScreenNavigator2(
        context as FragmentActivity,
        findRootViewGroup = navigationViewProvider,
        screenFragmentManager = screenFragmentManager,
        dialogFragmentManager = dialogFragmentManager,
        bottomSheetFragmentManager = navigationFragmentManager,
        screensContainer = screenContainerId,
        dialogsContainer = dialogContainerId,
        minAllowedScreenBackStackSize = 1,
    )
}
