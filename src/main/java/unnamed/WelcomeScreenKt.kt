package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import org.koin.androidx.compose.koinViewModel

/**
 * Renders the welcome view from the view model's state and turns its one-shot actions into the
 * caller's navigation callbacks. Each non-null action runs its callback and then sends
 * ActionHandled back to the view model.
 */
@Composable
fun WelcomeScreen(
    openPrivacyPolicy: (link: String) -> Unit,
    openTerms: (link: String) -> Unit,
    openNextPage: () -> Unit
) {
    val vm = koinViewModel<WelcomeViewModel>()
    val state = vm.viewState.collectAsState()
    // Starting from null means the effect does nothing until the first action arrives.
    val action = vm.actions.collectAsState(null)

    WelcomeView(
        state = state.value,
        eventHandler = vm.obtainEvent
    )

    // Keyed on the action value, so the effect reruns only when that value changes; an equal
    // action emitted again does not retrigger it.
    LaunchedEffect(action.value) {
        when (val actionValue = action.value) {
            is WelcomeAction.OpenPrimaryStore -> {
                openPrivacyPolicy(actionValue.link)
                vm.obtainEvent(WelcomeEvent.ActionHandled)
            }
            is WelcomeAction.OpenSecondaryStore -> {
                openTerms(actionValue.link)
                vm.obtainEvent(WelcomeEvent.ActionHandled)
            }
            WelcomeAction.Proceed -> {
                openNextPage()
                vm.obtainEvent(WelcomeEvent.ActionHandled)
            }
            null -> Unit
        }
    }
}
