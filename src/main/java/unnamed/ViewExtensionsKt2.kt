package unnamed

import android.view.View

/**
 * Returns the [View] this Modifier.Node is attached to.
 */
fun ZX.requireView(): View {
    // Checked first, so a detached node fails with this message before the owner lookup.
    if (!this.Z0().X1()) {
        CD0.b(
            "Cannot get View because the Modifier node is not currently attached."
        )
    }

    val owner = EU0.b(aY.m(this))
    // Throws ClassCastException if the owner is not a View.
    return owner as View
}
