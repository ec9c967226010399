/*
 * Draws press ripples through an Android ripple host view. On a press, the node obtains the ripple
 * container for the nearest view group, found through a composition local, and caches it. It then
 * gets a host view from that container and starts the ripple there. Drawing pushes the current
 * size, color and pressed alpha to that host and draws it on the Android canvas. A host reset
 * clears the reference and requests a redraw.
 */
package unnamed

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import kotlin.math.roundToInt

/**
 * A [RippleModifierNode] that draws its ripples through a ripple host view obtained from the
 * ripple container of the nearest view group.
 */
internal class RippleNode(
    interactionSource: InteractionSource,
    bounded: Boolean,
    radius: Float,
    color: ColorProducer,
    rippleAlpha: () -> RippleAlpha,
) : RippleModifierNode(interactionSource, bounded, radius, color, rippleAlpha),
    DrawModifierNode {

    private var ripple: RippleInstance? = null
    private var cachedRipple: RippleInstanceFactory? = null

    override fun removeRipple(interaction: PressEvent.Timed) {
        ripple?.removeRipple()
    }

    override fun addRipple(interaction: PressEvent.Timed, size: Long, targetRadius: Float) {
        val localRipple = getRipple().getRippleHostView(this)
        // The last argument invalidates this node's drawing whenever the host calls it.
        localRipple.addRipple(
            interaction,
            bounded,
            size,
            targetRadius.roundToInt(),
            rippleColor,
            rippleAlpha().pressedAlpha,
        ) { DrawInvalidator.invalidateDraw(this@RippleNode) }
        ripple = localRipple.also {
            setRipple(it)
        }
    }

    override fun onResetRippleHostView() {
        setRipple(null)
    }

    override fun b2() {
        // Lets the cached container dispose of this node's ripple.
        cachedRipple?.disposeRippleIfNeeded(this)
    }

    private fun getRipple(): RippleInstanceFactory =
        cachedRipple ?: RippleThemeResolver.createRippleContainer(
            RippleThemeResolver.findNearestViewGroup(
                CompositionLocalReader.currentValueOf(this, AndroidCompositionLocals_androidKt.k()),
            ),
        ).also {
            cachedRipple = it
        }

    private fun setRipple(rippleInstance: RippleInstance?) {
        ripple = rippleInstance
        DrawInvalidator.invalidateDraw(this)
    }

    override fun drawRipples(drawScope: DrawScope) {
        val canvas = drawScope.drawContext.canvas
        // Nothing is drawn until a host view has been attached.
        ripple?.run {
            setRippleProperties(
                rippleSize,
                rippleColor,
                rippleAlpha().pressedAlpha,
            )
            draw(canvas.toAndroidCanvas())
        }
    }
}
