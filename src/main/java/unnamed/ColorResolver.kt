/*
 * Turns colour resource ids into ARGB ints through ContextCompat. The extension delegates to the
 * object, so both forms give the same result for a given context.
 */
package unnamed

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** Resolves colour resources against the context's theme. */
object ColorResolver {
    @ColorInt
    fun resolveColor(context: Context, @ColorRes color: Int): Int = ContextCompat.getColor(context, color)
}

/** The colour of [color] in this context's theme. */
@ColorInt
fun Context.resolveColor(@ColorRes color: Int): Int = ColorResolver.resolveColor(this, color)
