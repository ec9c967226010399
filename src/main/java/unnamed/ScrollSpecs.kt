/*
 * Supplies the scroll spring defaults through a scoped local whose value depends on the device.
 * Devices that declare the leanback feature get a 125 ms tween that snaps items to 30% of the
 * container. All other devices get SpringDefaults.defaultSpec().
 */
package unnamed

import androidx.compose.ui.platform.LocalContext
import kotlin.math.abs

object ScrollSpecs {
    val scrollSpecLocal: ScopedLocal<SpringDefaults> = ScopedLocals.computedLocalOf(ScrollSpecSelector)

    val defaultScrollSpec: SpringDefaults = object : SpringDefaults() {
        private val containerFraction: Float = 0.3f
        private val itemFraction: Float = 0f
        private val animationSpec: MotionSpec<Float> = AnimationSpecs.tween(durationMillis = 125, easing = CubicEasing(0.25f, 0.1f, 0.25f, 1f))

        override val floatSpec: MotionSpec<Float>
            get() = animationSpec

        // Keeps the item at a fixed fraction of the container; an item that fits but would
        // run past the end is aligned to the end instead.
        override fun snapOffset(offset: Float, size: Float, containerSize: Float): Float {
            // The offsets cancel out, so delta is just the item's size.
            val delta = abs(size + offset - offset)
            val fits = delta <= containerSize
            val distance = containerFraction * containerSize - itemFraction * delta

            // With containerSize 1000, a 200 item targets 300 because 700 is not below 200. An 800
            // item fits, but 700 is below 800, so it targets 1000 - 800 = 200.
            val target = if (fits && containerSize - distance < delta) containerSize - delta else distance

            return offset - target
        }
    }

    object ScrollSpecSelector : Function1<LocalValueScope, SpringDefaults> {
        override fun invoke(composer: LocalValueScope): SpringDefaults {
            val packageManager = composer.valueOf(LocalContext).getPackageManager()

            if (!packageManager.hasSystemFeature("android.software.leanback")) {
                return SpringDefaults.defaultSpec()
            } else {
                return defaultScrollSpec
            }
        }
    }
}
