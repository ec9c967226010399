/*
 * A text span that draws a shadow under the characters it covers. It sets the paint's shadow layer
 * to the stored radius, offsets and color.
 */
package unnamed

import android.text.TextPaint
import android.text.style.CharacterStyle

internal class ShadowSpan(
    private val color: Int,
    private val offsetX: Float,
    private val offsetY: Float,
    private val radius: Float
) : CharacterStyle() {
    override fun updateDrawState(tp: TextPaint) {
        tp.setShadowLayer(radius, offsetX, offsetY, color)
    }
}
