/*
 * Inflates a plain FrameLayout button and sets its label from the text attribute of the
 * ChildAccentButton styleable, which it shares with ChildAccentButton. Unlike that class, it reads
 * no colour or appearance attributes and has no shadow logic.
 */
package org.nordatra.uikit.child.components.buttons

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import org.nordatra.uikit.R

class ChildAccentWhiteButton(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private val text: TextView by lazy { findViewById<TextView>(R.id.button_text)!! }

    init {
        LayoutInflater.from(context).inflate(R.layout.child_accent_white_button, this, true)
        applyAttributes(attrs)

        setClickable(true)
        setWillNotDraw(false)
    }

    /**
     * This is private, so the label can only be set from XML attributes during construction.
     */
    private fun setText(resid: Int) {
        text.setText(resid)
    }

    private fun setText(text: String) {
        this.text.text = text
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        if (attrs == null) return

        val typedArray: TypedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ChildAccentButton,
            0, 0
        )

        try {
            // A text value wins; otherwise a non-zero resource id is used, and if neither is
            // present the inflated default stays.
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
}
