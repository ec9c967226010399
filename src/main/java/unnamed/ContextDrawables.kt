/*
 * Wraps ContextCompat.getDrawable with a guard for an unset id. Callers can pass a field that
 * defaults to 0 and get null, instead of a failed resource lookup.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

object ContextDrawables {
    /** The drawable of resId, or null for 0 (no resource). */
    fun getDrawable(context: Context, @DrawableRes resId: Int): Drawable? =
        if (resId == 0) null else ContextCompat.getDrawable(context, resId)
}
