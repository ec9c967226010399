/*
 * Shows an error screen whose view model comes from Koin and is built from the screen arguments.
 * The view model's view state supplies the title and message. A local errorShown flag starts
 * false. The system back press and every content event set the flag to true and are then forwarded
 * to the view model's eventHandler. Once the flag is true, the container stops drawing the title,
 * message and close button.
 */
package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

@Composable
fun ErrorScreen(params: ErrorScreenArgs) {
    ErrorScreenContent(params)
}

@Composable
private fun ErrorScreenContent(params: ErrorScreenArgs) {
    // The factory is keyed on params, so new arguments produce a new parameters lambda for the
    // Koin lookup.
    val parameters: () -> ParametersHolder = remember(params) { { createErrorParams(params) } }
    val screenModel = koinViewModel<ErrorScreenViewModel>(parameters = parameters)
    val viewState = screenModel.viewState.collectAsState()
    // This flag is held by plain remember, so it survives recomposition but is not saved as
    // instance state.
    val errorShown = remember { mutableStateOf(false) }
    val onBack: () -> Unit = remember(screenModel) {
        {
            // The flag is set before the event is forwarded, so the next recomposition hides the
            // content whatever the view model does.
            setErrorShown(errorShown, true)
            screenModel.eventHandler.invoke(ErrorScreenEvent.BackPressed)
        }
    }
    BackHandler(onBack = onBack)
    val shown = isErrorShown(errorShown)
    ScreenContainer(Modifier.systemBarsPadding(), shown) {
        val state = viewState.value
        // Every event from the content, including CloseClicked, first marks the error as shown, so
        // the screen goes blank after one click.
        val onEvent: (ErrorScreenEvent) -> Unit = remember(screenModel) {
            { event: ErrorScreenEvent ->
                setErrorShownState(errorShown, true)
                screenModel.eventHandler.invoke(event)
            }
        }
        ErrorContent(state, onEvent)
    }
}

/** The screen's frame; once the error has been dealt with ([shown]) its content is no longer drawn. */
@Composable
private fun ScreenContainer(modifier: Modifier, shown: Boolean, content: @Composable () -> Unit) {
    Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        if (!shown) content()
    }
}

@Composable
private fun ErrorContent(state: ErrorViewState, onEvent: (ErrorScreenEvent) -> Unit) {
    Column(
        Modifier.padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text(stringResource(state.title))
        Text(stringResource(state.message))
        Button(onClick = { onEvent(ErrorScreenEvent.CloseClicked) }) {
            Text(stringResource(R.string.error_close))
        }
    }
}

/**
 * Wraps the arguments in a Koin ParametersHolder so the view model definition can receive them as
 * an injected parameter.
 */
private fun createErrorParams(params: ErrorScreenArgs): ParametersHolder {
    return parametersOf(params)
}

private fun isErrorShown(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun setErrorShown(state: MutableState<Boolean>, shown: Boolean) {
    state.value = shown
}

fun setErrorShownState(errorShown: MutableState<Boolean>, shown: Boolean) {
    setErrorShown(errorShown, shown)
}
