/*
 * Shows SuccessView with the state of a view model provided by Koin. When the view model's effect
 * flow emits OpenNextPage, it calls openNextPage and sends NextPageOpened back to the view model.
 * The effect starts as null until the first emission.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import org.koin.androidx.compose.koinViewModel

@Composable
fun SuccessScreen(
    openNextPage: () -> Unit
) {
    val viewModel: SuccessViewModel = koinViewModel()
    val successState by viewModel.effect.collectAsState(initial = null)
    SuccessView(
        state = viewModel.state.collectAsState().value,
        eventHandler = viewModel.eventHandler,
    )

    if (successState == SuccessState.OpenNextPage) {
        openNextPage()
        viewModel.eventHandler.invoke(
            SuccessEvent.NextPageOpened
        )
    }
}
