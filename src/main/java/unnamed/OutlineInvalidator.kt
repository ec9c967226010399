/*
 * Asks a view to rebuild its outline, always reporting success.
 */
package unnamed

import android.view.View

private object OutlineInvalidator {

    fun invalidate(view: View): Boolean {
        view.invalidateOutline()
        return true
    }
}
