/*
 * A vertical block of up to two stacked buttons, set up from XML attributes and then changed at
 * runtime through setters. The constructor inflates the layout, sets padding, applies the
 * attributes and then disables both buttons. A button is enabled again only when a click listener
 * is attached through its setter. Changing the second button's visibility also resizes the first
 * button's bottom margin, so the spacing below the first button follows whether a second one is
 * shown.
 */
package org.nordatra.uikit.child.combos

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.core.view.updateLayoutParams
import org.nordatra.uikit.R
import unnamed.dp
import unnamed.setClickListener

class ButtonsBlock @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Lazy lookup runs on first access, which comes after the init block has inflated the layout.
     * The !! throws if the inflated layout has no view with this id.
     */
    private val firstButton: Button by lazy { findViewById<Button>(R.id.firstButton)!! }
    private val secondButton: Button by lazy { findViewById<Button>(R.id.secondButton)!! }

    init {
        // With attachToRoot set to true, the inflated children are added directly to this block.
        // Inflation has to come before applyAttributes, because that method reaches the buttons
        // through the lazy lookups.
        LayoutInflater.from(context)
            .inflate(org.nordatra.uikit.R.layout.buttons_block, this, true)
        orientation = VERTICAL
        setPadding(dp(32), dp(40), dp(32), dp(6))

        applyAttributes(attrs)
        // Buttons stay disabled until a click listener is attached
        firstButton.isEnabled = false
        secondButton.isEnabled = false
    }

    private fun applyAttributes(attributeSet: AttributeSet?) {
        // When the block is built from code with no attributes, it hides the background and the
        // second button. The first button keeps the text, size and visibility it has in the
        // layout.
        if (attributeSet == null) {
            setBackgroundVisibility(false)
            setSecondBtnVisibility(false)
            return
        }

        // Both default style arguments are 0, so only the attribute set and the theme supply
        // values.
        val typedArray = context.theme.obtainStyledAttributes(
            attributeSet, R.styleable.ButtonsBlock, 0, 0
        )
        try {
            val firstButtonBackground = typedArray.getDrawable(R.styleable.ButtonsBlock_firstButtonBackground)
            val secondButtonBackground = typedArray.getDrawable(R.styleable.ButtonsBlock_secondButtonBackground)

            // A missing drawable attribute leaves the background the button already has from the
            // layout.
            firstButtonBackground?.let { firstButton.background = it }
            secondButtonBackground?.let { secondButton.background = it }

            // By default the block background is hidden, the first button is shown and the second
            // button is hidden.
            val shouldShowBackground = typedArray.getBoolean(R.styleable.ButtonsBlock_backgroundVisible, false)
            val shouldShowFirstButton = typedArray.getBoolean(R.styleable.ButtonsBlock_firstButtonVisible, true)
            val shouldShowSecondButton = typedArray.getBoolean(R.styleable.ButtonsBlock_secondButtonVisible, false)

            setBackgroundVisibility(shouldShowBackground)
            setFirstBtnVisibility(shouldShowFirstButton)
            setSecondBtnVisibility(shouldShowSecondButton)

            // A missing text attribute gives an empty string, which replaces any text set in the
            // layout.
            firstButton.text = typedArray.getString(R.styleable.ButtonsBlock_firstButtonText).orEmpty()
            secondButton.text = typedArray.getString(R.styleable.ButtonsBlock_secondButtonText).orEmpty()

            typedArray.getColorStateList(R.styleable.ButtonsBlock_firstButtonTextColor)?.let { firstButton.setTextColor(it) }
            typedArray.getColorStateList(R.styleable.ButtonsBlock_secondButtonTextColor)?.let { secondButton.setTextColor(it) }

            // getDimension returns pixels and falls back to the shared buttons_block_text_size
            // dimension, so the text sizes below are applied with COMPLEX_UNIT_PX.
            val textSizeForFirstButton = typedArray.getDimension(
                R.styleable.ButtonsBlock_firstButtonTextSize,
                typedArray.resources.getDimension(org.nordatra.uikit.R.dimen.buttons_block_text_size)
            )
            val textSizeForSecondButton = typedArray.getDimension(
                R.styleable.ButtonsBlock_secondButtonTextSize,
                typedArray.resources.getDimension(org.nordatra.uikit.R.dimen.buttons_block_text_size)
            )

            firstButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeForFirstButton)
            secondButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeForSecondButton)

        } finally {
            // Recycling sits in finally so the TypedArray is released even if one of the reads
            // throws.
            typedArray.recycle()
        }

    }

    fun setBackgroundVisibility(isVisible: Boolean) {
        if (isVisible) {
            setBackgroundResource(R.drawable.buttons_block_background)
        } else {
            background = null
        }
    }

    fun setFirstBtnBackgroundResource(@DrawableRes resource: Int) =
        firstButton.setBackgroundResource(resource)

    fun setFirstBtnClickable(isClickable: Boolean) {
        firstButton.isClickable = isClickable
    }

    fun setFirstBtnEnabled(isEnabled: Boolean) {
        firstButton.isEnabled = isEnabled
    }

    /**
     * Attaching a listener is the only step in this class that enables the first button after init
     * disables it.
     */
    fun setFirstBtnOnClickListener(listener: (View) -> Unit) {
        firstButton.setOnClickListener { listener.invoke(it) }
        firstButton.isEnabled = true
    }

    fun setFirstBtnText(text: String) {
        firstButton.text = text
    }

    fun setFirstBtnVisibility(isVisible: Boolean) {
        firstButton.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setFirstButtonTextColor(color: Int) {
        firstButton.setTextColor(color)
    }

    fun setSecondBtnOnClickListener(listener: (View) -> Unit) {
        // The second button follows the same rule: attaching a listener enables it.
        secondButton.setClickListener(listener)
        secondButton.isEnabled = true
    }

    fun setSecondBtnText(text: String) {
        secondButton.text = text
    }

    fun setSecondBtnVisibility(isVisible: Boolean) {
        secondButton.visibility = if (isVisible) VISIBLE else GONE
        // A shown second button gives the first button a bottom margin of dp(6). A hidden one
        // gives dp(24).
        firstButton.updateLayoutParams<MarginLayoutParams> { bottomMargin = dp(if (isVisible) 6 else 24) }
    }

    fun setSecondButtonTextColor(color: Int) {
        secondButton.setTextColor(color)
    }
}
