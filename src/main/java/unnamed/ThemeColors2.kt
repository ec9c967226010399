/*
 * Looks up a colour attribute in the context's current theme.
 */
package unnamed

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt

/** The colour the context's theme gives [attr]. */
@ColorInt
fun Context.getThemeColor(@AttrRes attr: Int): Int {
    val value = TypedValue()
    // With resolveRefs set to true, references are followed to the final value. When the theme
    // lacks attr, the returned false is ignored and data keeps TypedValue's initial 0.
    theme.resolveAttribute(attr, value, true)
    return value.data
}
