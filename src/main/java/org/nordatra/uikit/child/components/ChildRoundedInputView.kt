/*
 * Builds a rounded, shadowed text input. The constructor inflates the layout that holds the
 * EditText and applies the maxLength and inputType XML attributes to it. It then gives the
 * ShadowContainer base its corner radius, background color and shadow. The EditText is found
 * lazily, so it can only be reached after the layout has been inflated.
 */
package org.nordatra.uikit.child.components

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import unnamed.ColorIds
import unnamed.DensityUtil
import unnamed.R

class ChildRoundedInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ShadowContainer(context, attrs) {

    companion object {

        @ColorRes
        private val borderColor = ColorIds.inputShadow

        @ColorRes
        private val backgroundColor = ColorIds.inputBackground

        /**
         * The shadow uses the same color resource as the border.
         */
        private val shadowColor = borderColor
        private val shadowRadius = DensityUtil.dp(20).toFloat()
        private val shadowOffset = DensityUtil.dp(8).toFloat()
        private val cornerRadius = DensityUtil.dp(20).toFloat()

    }

    /**
     * Resolved on first access. The !! throws if R.id.edit_text is not in the view tree, so
     * nothing may read editText before the inflate in init.
     */
    private val editTextLazy = lazy { findEditText(this) }
    val editText: EditText
        get() = editTextLazy.value

    init {
        // Must run before applyAttributes, which reads editText.
        LayoutInflater.from(context).inflate(R.layout.child_rounded_input_view, this, true)
        applyAttributes(attrs)
        setCornerRadius(cornerRadius)
        setBackgroundColor(ContextCompat.getColor(context, backgroundColor))
        isClickable = true

        setupShadow()

        // Layout containers skip onDraw by default; this turns drawing back on.
        setWillNotDraw(false)
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        // With no attributes, the EditText keeps its inflated settings and gets no length filter.
        // With attributes, maxLength defaults to 100 and inputType to TYPE_CLASS_TEXT.
        if (attrs != null) {
            val typedArray = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.ChildRoundedInputView,
                0,
                0
            )
            try {
                val maxLength = typedArray.getInteger(R.styleable.ChildRoundedInputView_maxLength, 100)
                val inputType = typedArray.getInteger(R.styleable.ChildRoundedInputView_inputType, InputType.TYPE_CLASS_TEXT).apply {
                    editText.inputType = this
                }
                // Replaces any filters from the layout with a single length limit.
                editText.filters = arrayOf(InputFilter.LengthFilter(maxLength))
            } finally {
                typedArray.recycle()
            }
        }
    }

    private fun findEditText(childRoundedInputView: ChildRoundedInputView): EditText {
        return childRoundedInputView.findViewById<EditText>(R.id.edit_text)!!
    }

    private fun setupShadow() {
        setShadow(
            context.resources.getColor(shadowColor),
            shadowRadius,
            0f,
            shadowOffset
        )
        invalidate()
    }
}
