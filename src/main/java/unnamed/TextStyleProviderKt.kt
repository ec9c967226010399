package unnamed

import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/**
 * Composition local holding the text style that [Text] uses when no style is passed.
 */
public val LocalTextStyle: ProvidableCompositionLocal<TextStyle> =
    compositionLocalOf(structuralEqualityPolicy()) { TextStyle.Default }

/**
 * Merges [value] into the current [LocalTextStyle] and provides the result to the
 * [content] lambda.
 *
 * @see LocalTextStyle
 */
@Composable
public fun ProvideTextStyle(value: TextStyle, content: @Composable () -> Unit) {
    // merge keeps the current style's values wherever value leaves a field unspecified, so nested
    // calls add up instead of replacing the whole style.
    val mergedStyle = LocalTextStyle.current.merge(value)
    // Only content sees the merged style, and the outer value returns once this call leaves the
    // composition.
    CompositionLocalProvider(LocalTextStyle provides mergedStyle, content = content)
}

/**
 * Material Design text.
 *
 * The given [style] is copied with the other style properties set on the text, such as:
 *  - [color]
 *  - [fontSize]
 *  - [fontStyle]
 *  - [fontWeight]
 *  - [fontFamily]
 *  - [letterSpacing]
 *  - [textDecoration]
 *  - [textAlign]
 *  - [lineHeight]
 *
 * An unspecified [color] falls back to the style's color and then to [LocalContentColor].
 */
@Composable
public fun Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
    style: TextStyle = LocalTextStyle.current,
) {
    // The color falls back in order: the argument, then the style's color, then LocalContentColor.
    // The first one that is specified wins.
    val textColor = color.takeOrElse {
        style.color.takeOrElse {
            LocalContentColor.current
        }
    }
    // textAlign null is passed to the style as TextAlign.Unspecified rather than as null.
    val textStyle = style.merge(TextStyle(
        color = textColor,
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontStyle = fontStyle,
        fontFamily = fontFamily,
        letterSpacing = letterSpacing,
        textDecoration = textDecoration,
        textAlign = textAlign ?: TextAlign.Unspecified,
        lineHeight = lineHeight,
    ))
    // The arguments are positional, so their order must match BasicText's parameter order: style,
    // onTextLayout, overflow, softWrap, maxLines, minLines.
    BasicText(text, modifier, textStyle, onTextLayout, overflow, softWrap, maxLines, minLines)
}
