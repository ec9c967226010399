/*
 * Resolves a color resource id to a color int through ContextCompat; JvmStatic lets Java call it
 * as a static method.
 */
package unnamed

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

object ContextColors {
    @JvmStatic
    @ColorInt
    fun getColor(context: Context, @ColorRes colorId: Int): Int = ContextCompat.getColor(context, colorId)
}
