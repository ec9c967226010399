/*
 * Gets a PermissionsViewModel from Koin, with isFirstSession as a parameter, and renders its state
 * while sending events back to it. It recomposes whenever the state flow emits.
 */
package unnamed

/**
 * Экран выдачи разрешений
 */
@Composable
fun PermissionsScreen(isFirstSession: Boolean) {
    val viewModel = koinViewModel<PermissionsViewModel>(
        parameters = { parametersOf(isFirstSession) }
    )
    val result = viewModel.state.collectAsState().value
    PermissionsView(
        viewState = result,
        eventHandler = viewModel.onEvent
    )
}
