/*
 * Sets a shared element transition name; a null view is skipped silently.
 */
package unnamed

import android.view.View
import androidx.core.view.ViewCompat

object TransitionNames {
    fun setTransitionName(view: View?, name: String) {
        view ?: return
        ViewCompat.setTransitionName(view, name)
    }
}
