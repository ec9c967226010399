/*
 * Clears the back stack by opening Home, marked as coming from onboarding.
 */
package unnamed

class RootNavigator(
    private val navigatorHolder: ObservableState,
) : ResponseHandler {

    /** Перейти на Home */
    override fun clearBackStack() {
        // Nothing happens when the holder has no value.
        navigatorHolder.value?.openScreen(4, Home(TaskSelectionState(isFromOnboarding = true)))
    }
}
