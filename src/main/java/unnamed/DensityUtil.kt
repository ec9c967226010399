/*
 * Converts dp to pixels by multiplying by a display density. The Int forms round to the nearest
 * pixel, and the Float forms don't round.
 */
package unnamed

import android.content.res.Resources

/**
 * Converts dp values to pixels with the system display density.
 */
object DensityUtil {

    /**
     * Read from the system resources on every access, so it follows the system display and ignores
     * any context's overrides.
     */
    private val density: Float
        get() = Resources.getSystem().displayMetrics.density

    /**
     * For example, at density 2.75, 18 dp gives 49.5, which rounds to 50.
     */
    fun dp(value: Int): Int = Math.round(value * density)

    fun dp(value: Float): Float = value * density

    fun dpToPx(value: Int): Int = Math.round(value * density)

    fun dpToPxFloat(value: Float): Float = value * density
}

/** dp to pixels with the system display density. */
fun dp(value: Int): Int = DensityUtil.dp(value)

/** dp to pixels with the system display density, as a property: 18.dp. */
val Int.dp: Int
    get() = DensityUtil.dp(this)

/** dp to pixels with the context's display density. */
fun android.content.Context.dp(value: Int): Int = Math.round(value * resources.displayMetrics.density)
