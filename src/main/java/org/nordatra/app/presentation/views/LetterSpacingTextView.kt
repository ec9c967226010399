/*
 * Widens text by scaling each character after the first horizontally, using a factor read from a
 * styled attribute. Callers see the plain text through getText, while init and every setText pass
 * it through applyLetterSpacing before it reaches the superclass.
 */
package org.nordatra.app.presentation.views

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ScaleXSpan
import android.util.AttributeSet
import org.nordatra.app.R
import org.nordatra.uikit.child.components.AppTextView

class LetterSpacingTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppTextView(context, attrs, defStyleAttr) {

    private var letterSpacing: Float = 0f
    private var originalText: CharSequence = ""

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LetterSpacingTextView)
        letterSpacing = typedArray.getFloat(R.styleable.LetterSpacingTextView_letterSpacing, 0f)
        typedArray.recycle()

        originalText = super.getText()
        applyLetterSpacing()
        invalidate()
    }

    private fun applyLetterSpacing() {
        val spannableString = SpannableString(originalText)

        if (originalText.length > 1) {
            // For a factor of 0.2 and "abc", 'b' and 'c' get ScaleXSpan(1.2) while 'a' keeps scale
            // 1; empty or one-character text gets no spans but is still set.
            for (n in 1 until originalText.length) {
                spannableString.setSpan(
                    ScaleXSpan(1 + letterSpacing), n, n + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        super.setText(spannableString, BufferType.SPANNABLE)
    }

    /**
     * Returns the stored text without the spans, so callers do not read back the scaled copy.
     */
    override fun getText(): CharSequence {
        return originalText
    }

    override fun setText(text: CharSequence, type: BufferType) {
        super.setText(text, type)
        originalText = text
        applyLetterSpacing()
    }
}
