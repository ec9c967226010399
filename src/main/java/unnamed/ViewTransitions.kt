/*
 * Sets a view's transition name through ViewCompat. Unlike TransitionNames, it needs a non-null
 * view.
 */
package unnamed

import android.view.View
import androidx.core.view.ViewCompat

/** Names views for shared element transitions between screens. */
object ViewTransitions {
    fun setTransitionName(view: View, name: String) {
        ViewCompat.setTransitionName(view, name)
    }
}
