/*
 * Builds a clickable accent button from an inflated layout inside ShadowContainer, takes its label
 * text, colour and appearance from XML attributes, and picks its shadow from the enabled state.
 * The constructor inflates before reading attributes, because the label TextView is looked up
 * lazily from the inflated layout. After construction, every setEnabled or setPressed call
 * recomputes the shadow and invalidates.
 */
package org.nordatra.uikit.child.components.buttons

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import androidx.core.content.ContextCompat

import org.nordatra.uikit.R
import org.nordatra.uikit.child.components.ShadowContainer

import unnamed.DensityUtil

class ChildAccentButton(
    context: Context,
    attrs: AttributeSet?
) : ShadowContainer(context, attrs) {

    /**
     * Resolved on first use; the !! throws if this is read before the layout is inflated.
     */
    private val text: TextView by lazy { findViewById<TextView>(R.id.button_text)!! }

    companion object {
        // ====== Default color ======
        private val enabledColorRes = R.color.accent_shadow
        private val disabledColor: Int = Color.parseColor("#0A000000") // 4%
        // ====== Shadow ======
        private val enabledShadowRadius: Float = DensityUtil.dpToPx(40).toFloat()
        private val disabledShadowRadius: Float = DensityUtil.dpToPx(20).toFloat()
        private val shadowElevation: Float = DensityUtil.dpToPx(8).toFloat()
        private val cornerRadius3: Float = DensityUtil.dpToPx(20).toFloat()
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.child_accent_button, this, true)
        applyAttributes(attrs)

        setCornerRadius(cornerRadius = cornerRadius3)

        setClickable(true)
        updateShadow()
        // Clears the flag that lets a view skip its own drawing, so this view's draw pass runs.
        setWillNotDraw(false)
    }

    fun setText(resId: Int) {
        text.setText(resId)
    }

    fun setText(text: String) {
        this.text.text = text
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        if (attrs == null) return

        // The zero arguments mean no default style attribute or style resource is applied.
        val typedArray: TypedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ChildAccentButton,
            0, 0
        )

        try {
            val appearance = typedArray.getResourceId(
                R.styleable.ChildAccentButton_textAppearance,
                0
            )
            if (appearance != 0) {
                text.setTextAppearance(appearance)
            }

            // Without a textColor attribute, the accent_button_text colour is used.
            text.setTextColor(
                typedArray.getColor(
                    R.styleable.ChildAccentButton_textColor,
                    ContextCompat.getColor(context, R.color.accent_button_text)
                )
            )
            // This local text shadows the label property. When getText yields nothing, the raw
            // resource id is tried, and an id of 0 leaves the label unchanged.
            val text: CharSequence? = typedArray.getText(R.styleable.ChildAccentButton_text)
            if (text == null) {
                val resId = typedArray.getResourceId(R.styleable.ChildAccentButton_text, 0)
                if (resId != 0) {
                    setText(resId)
                }
            } else {
                setText(text.toString())
            }
        } finally {
            typedArray.recycle()
        }
    }

    private fun withAlpha(color: Int, alpha: Float): Int {
        val red = Color.red(color)
        val green = Color.green(color)
        val blue = Color.blue(color)
        // Scales the existing alpha rather than replacing it: an opaque colour at 0.25 gives 255 ×
        // 0.25 = 63.75, truncated to 63.
        val newAlpha = (alpha * Color.alpha(color)).toInt()
        return Color.argb(newAlpha, red, green, blue)
    }

    private fun updateShadow() {
        val shadowColor: Int
        val shadowRadius: Float

        if (isEnabled) {
            // Enabled: the accent colour at a quarter of its alpha with a 40 dp radius. Disabled:
            // a fixed dim black with 20 dp. Both are offset 8 dp downwards.
            shadowColor = withAlpha(context.getColor(enabledColorRes), 0.25f)
            shadowRadius = enabledShadowRadius

        } else {
            shadowColor = disabledColor
            shadowRadius = disabledShadowRadius
        }

        setShadow(
            color = shadowColor,
            radius = shadowRadius,
            xOffset = 0f,
            yOffset = shadowElevation
        )

        invalidate()
    }

    override fun setEnabled(enabled: Boolean) {
        // super runs first, so updateShadow reads the new isEnabled value.
        super.setEnabled(enabled)
        updateShadow()
    }

    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        updateShadow()
    }
}
