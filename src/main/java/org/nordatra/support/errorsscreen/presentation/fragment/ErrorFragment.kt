/*
 * Shows an error screen inside a fragment by hosting a Compose view that renders ErrorScreen in
 * the app theme. The error type comes from the fragment's arguments under the key "error_type".
 */
package org.nordatra.support.errorsscreen.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import org.nordatra.support.errorsscreen.presentation.fragment.compose.model.ErrorType
import unnamed.AppTheme as ThemeWrapper
import unnamed.ErrorScreen
import unnamed.ErrorScreenArgs
import unnamed.ReadOnlyLambdaProperty as ArgumentDelegate

class ErrorFragment: Fragment() {

    /**
     * There is no default value. A stored value that is not an ErrorType makes ErrorTypeArgument
     * throw ClassCastException.
     */
    private val type: ErrorType by ArgumentDelegate(ErrorTypeArgument("error_type", null))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        return ComposeView(requireContext()).apply {
            setContent {
                ThemeWrapper {
                    ErrorScreen(ErrorScreenArgs(type = type))
                }
            }
        }
    }

    companion object

}
