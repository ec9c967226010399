/*
 * Wraps a single text field for entering a code, forcing upper case and a length limit and
 * reporting each change to a callback that the owner sets. The owner switches the field between
 * success, focused and error looks, each a text color plus a background. The owner can also empty
 * the field to start over, which refocuses it and shows the keyboard.
 */
package org.nordatra.family.child.presentation.addParent

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import unnamed.CodeInputBackgrounds
import unnamed.Colors
import unnamed.KeyboardUtils
import unnamed.ViewCodeInputFullBinding

class CodeInputViewFull(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val viewContext: Context = context
    private val binding: ViewCodeInputFullBinding =
        ViewCodeInputFullBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Defaults to a no-op, so edits made before setOnCodeChanged is called are not reported.
     */
    private var onCodeChanged: (String) -> Unit = {}

    private companion object {
        const val CODE_LENGTH = 6
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val inputText = binding.vInputText
        // AllCaps runs before LengthFilter, so typing or pasting "abc1234" becomes "ABC123": six
        // characters, with the rest dropped.
        inputText.filters = arrayOf<InputFilter>(InputFilter.AllCaps(), InputFilter.LengthFilter(CODE_LENGTH))
        inputText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val text = s?.toString()
                // The whole current text is sent, not the changed span, and null becomes an empty
                // string. The setText("") in clearText also comes through here as an empty code.
                onCodeChanged.invoke(text ?: "")
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    fun setOnCodeChanged(onCodeChanged: (String) -> Unit) {
        this.onCodeChanged = onCodeChanged
    }

    fun setSuccessStyle() {
        setColors(viewContext.getColor(Colors.success), CodeInputBackgrounds.success)
    }

    fun setFocusedStyle() {
        setColors(viewContext.getColor(Colors.focused), CodeInputBackgrounds.focused)
    }

    fun setErrorStyle() {
        setColors(viewContext.getColor(Colors.error), CodeInputBackgrounds.error)
    }

    private fun setColors(endTextColor: Int, background: Int) {
        binding.vInputText.setBackgroundResource(background)
        binding.vInputText.setTextColor(endTextColor)
    }

    fun clearText() {
        binding.vInputText.setText("")
        binding.vInputText.requestFocus()
        KeyboardUtils.showKeyboard(binding.vInputText)
    }
}
