/*
 * Sets a click listener that hands the clicked view to listener.
 */
package unnamed

import android.view.View

fun View.setClickListener(listener: (View) -> Unit) {
    setOnClickListener { listener(it) }
}
