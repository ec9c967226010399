/*
 * Maps the error type to a fixed pair of title and message string ids, and sends both back and
 * close to navigating up.
 */
package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.nordatra.support.errorsscreen.presentation.fragment.compose.model.ErrorType

/** The error screen's texts for its type; back and the close button leave the screen. */
class ErrorScreenViewModel(
    args: ErrorScreenArgs,
    private val navigatorHolder: NavigatorHolder,
) : ViewModel() {

    /**
     * The state is chosen once from args.type when the model is built, and this class never
     * updates it. The when has no else branch, so a new ErrorType value needs a branch here.
     */
    val viewState: StateFlow<ErrorViewState> = MutableStateFlow(
        when (args.type) {
            ErrorType.NO_INTERNET -> ErrorViewState(R.string.error_no_internet_title, R.string.error_no_internet_message)
            ErrorType.UNKNOWN -> ErrorViewState(R.string.error_unknown_title, R.string.error_unknown_message)
        }
    )

    val eventHandler: (ErrorScreenEvent) -> Unit = { event ->
        when (event) {
            // If no navigator is held, the safe call drops the event and the screen stays open.
            ErrorScreenEvent.BackPressed, ErrorScreenEvent.CloseClicked -> navigatorHolder.navigator?.navigateUp()
        }
    }
}

/** String ids of the error screen's title and message. */
data class ErrorViewState(val title: Int, val message: Int)
