/*
 * Gives shared spring defaults through a companion object: one Float spring spec and a snap
 * calculation. Implementations inherit both and may override them.
 */
package unnamed

import kotlin.math.abs

interface SpringDefaults {
    companion object {
        /**
         * The default spring() spec is built once and shared by every caller.
         */
        private val defaultFloatSpec: SpringSpec<Float> = spring()
        val floatSpec: SpringSpec<Float>
            get() = defaultFloatSpec

        val noOpSpring: SpringDefaults = object : SpringDefaults {}

        //defines where layout should snap depending on offsets
        fun calculateOffset(offset: Float, size: Float, containerSize: Float): Float {
            val currentDrawAnchor = offset
            val startAnchor = 0f
            val currentDrawEnd = offset + size
            val endAnchor = containerSize

            return if (currentDrawAnchor >= startAnchor && currentDrawEnd <= endAnchor ||
                currentDrawAnchor < startAnchor && currentDrawEnd > endAnchor
            )
                0f
            else {
                val diffToStartAnchor = currentDrawAnchor - startAnchor
                val diffToEndAnchor = currentDrawEnd - endAnchor

                if (abs(diffToStartAnchor) < abs(diffToEndAnchor))
                    currentDrawAnchor
                else
                    diffToEndAnchor
            }
        }
    }

    fun snapOffset(offset: Float, size: Float, containerSize: Float): Float =
        Companion.calculateOffset(offset, size, containerSize)

    val floatSpec: SpringSpec<Float>
        get() = Companion.floatSpec
}
