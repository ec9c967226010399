package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import org.koin.androidx.compose.koinViewModel

@Composable
fun WelcomeScreen(
    openPrivacyPolicy: (link: String) -> Unit,
    openTerms: (link: String) -> Unit,
    openNextPage: () -> Unit
) {
    val vm = koinViewModel<WelcomeViewModel>()
    val state = vm.observeState().collectAsState()
    // Starts as null, which matches no branch below, so nothing runs before the first action
    // arrives.
    val action = vm.observeAction().collectAsState(null)

    WelcomeContent(
        state = state.value,
        onEvent = vm.obtainEvent
    )

    // Each branch calls its navigation callback first, then reports ActionHandled.
    when (val actionValue = action.value) {
        is WelcomeAction.OpenPrivacyPolicyPage -> {
            openPrivacyPolicy(actionValue.link)
            vm.obtainEvent(WelcomeEvent.ActionHandled)
        }
        is WelcomeAction.OpenTermsPage -> {
            openTerms(actionValue.link)
            vm.obtainEvent(WelcomeEvent.ActionHandled)
        }
        WelcomeAction.OpenNextPage -> {
            openNextPage()
            vm.obtainEvent(WelcomeEvent.ActionHandled)
        }
    }
}
