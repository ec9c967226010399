package unnamed

import org.nordatra.support.errorsscreen.presentation.fragment.compose.model.ErrorType

/** What the error screen's view model is built from. */
data class ErrorScreenArgs(val type: ErrorType)
