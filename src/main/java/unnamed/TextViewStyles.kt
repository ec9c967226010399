/*
 * Applies a text appearance style through TextViewCompat. This also covers platform versions that
 * lack the single-argument TextView.setTextAppearance.
 */
package unnamed

import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.core.widget.TextViewCompat

object TextViewStyles {
    fun setTextAppearance(textView: TextView, @StyleRes textAppearanceId: Int) {
        TextViewCompat.setTextAppearance(textView, textAppearanceId)
    }
}
