/*
 * A click helper whose action ignores which view was clicked.
 */
package unnamed

import android.view.View

/** Sets [action] as the view's click listener. */
fun View.onClick(action: () -> Unit) {
    setOnClickListener { action() }
}
