/*
 * Resolves a drawable id through AppCompat, so vector drawables load on every API level the
 * library supports, and returns a nullable result that callers must handle.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources

/** Loads drawables, vector ones included. */
object DrawableResources {
    fun getDrawable(context: Context, @DrawableRes id: Int): Drawable? = AppCompatResources.getDrawable(context, id)
}
