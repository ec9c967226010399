/*
 * A magnifier factory that reports itself unavailable, yet still wraps a platform Magnifier when
 * asked. Only the view is used; every sizing, zoom and styling argument is ignored. The wrapper
 * reads its size from the magnifier's width and height and forwards show, update and dismiss
 * calls.
 */
package unnamed

import android.view.View
import android.widget.Magnifier

object PlatformMagnifierFactory: MagnifierFactory {
    override val isAvailable = false

    override fun createMagnifier(
        view: View,
        useTextDefault: Boolean,
        size: Long,
        cornerRadius: Float,
        elevation: Float,
        clippingEnabled: Boolean,
        density: Density,
        initialZoom: Float,
    ): MagnifierImpl = MagnifierImpl(Magnifier(view))

    open class MagnifierImpl(
        val magnifier: Magnifier
    ) : MagnifierHandle {
        override val size: Long
            get() = IntSize(magnifier.width, magnifier.height).packedValue

        // Only the source center reaches show; magnifierCenter and zoom are ignored.
        override fun update(
            sourceCenter: Offset,
            magnifierCenter: Offset,
            zoom: Float,
        ) = magnifier.show(sourceCenter.x, sourceCenter.y)

        override fun updateContent() = magnifier.update()

        override fun dismiss() = magnifier.dismiss()
    }
}
