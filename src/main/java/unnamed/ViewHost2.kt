/*
 * Declares two view lookups that return null unless an implementer overrides them.
 */
package unnamed

import android.view.View
import androidx.compose.ui.platform.AbstractComposeView

interface ViewHost2 {

    fun getViewRoot(): View? = null

    fun getSubCompositionView(): AbstractComposeView? = null
}
