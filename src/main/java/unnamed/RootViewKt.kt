/*
 * Forwards the view unchanged to WindowStyler.style and does nothing else.
 */
package unnamed

import android.view.View

/** Pads a screen's root view by the system bars, for the edge-to-edge window. */
fun setupRootView(view: View) {
    WindowStyler.style(view)
}
