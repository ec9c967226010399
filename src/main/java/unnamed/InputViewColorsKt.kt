/*
 * Builds the Compose colours of the input field from colour resources. Every state shares one
 * container colour. The accent colour serves the cursor, the focused border and the selection, and
 * the error colour serves the error border and the supporting text. Both functions are composable,
 * so they read these resources within the current composition.
 */
package unnamed

import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable

import androidx.compose.ui.res.colorResource

/**
 * Colours of InputView: accent border when focused, error border on error; the alternative
 * palette fills the field with a light grey instead of white.
 */
@Composable
fun inputViewColors(alternativeColors: Boolean): TextFieldColors {
    // The focused, unfocused, disabled and error states all get this same fill, so only the
    // borders and the text colours tell the states apart.
    val container = colorResource(if (alternativeColors) R.color.input_background_alternative else R.color.input_background)
    return OutlinedTextFieldDefaults.colors(
        focusedTextColor = colorResource(R.color.text_primary),
        unfocusedTextColor = colorResource(R.color.text_primary),
        disabledTextColor = colorResource(R.color.text_disabled),
        focusedContainerColor = container,
        unfocusedContainerColor = container,
        disabledContainerColor = container,
        errorContainerColor = container,
        cursorColor = colorResource(R.color.accent),
        focusedBorderColor = colorResource(R.color.accent),
        unfocusedBorderColor = colorResource(R.color.input_border),
        disabledBorderColor = colorResource(R.color.input_border),
        errorBorderColor = colorResource(R.color.error),
        focusedPlaceholderColor = colorResource(R.color.text_secondary),
        unfocusedPlaceholderColor = colorResource(R.color.text_secondary),
        errorSupportingTextColor = colorResource(R.color.error),
    )
}

/** Selection handle and highlight in the accent colour. */
@Composable
fun inputViewSelectionColors(): TextSelectionColors {
    val accent = colorResource(R.color.accent)
    // The highlight is the accent colour at 30% alpha so the selected text stays readable, while
    // the handles keep the colour fully opaque.
    return TextSelectionColors(handleColor = accent, backgroundColor = accent.copy(alpha = 0.3f))
}

