/*
 * Only two cases: no connection, or any other failure.
 */
package org.nordatra.support.errorsscreen.presentation.fragment.compose.model

/** What went wrong, as the error screen tells it; passed to ErrorFragment under "error_type". */
enum class ErrorType {
    NO_INTERNET,
    UNKNOWN,
}
