/*
 * Builds an outlined text field whose text is owned by the caller: each edit is optionally reduced
 * to digits, cut to maxLength and passed back through onValueChanged, so the shown text changes
 * only when the caller feeds a new value. BasicTextField handles editing, while
 * OutlinedTextFieldDefaults.DecorationBox draws the placeholder, icons, supporting text and
 * outlined container. A single MutableInteractionSource ties focus state across the field, the
 * decoration and the trailing icon's visibility. The default trailing icon is a clear button; it
 * is supplied only when the value is non-empty and the field is enabled, and it is shown only
 * while the field is focused.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

/**
 * 輸入框組件
 *
 * @param modifier Modifier
 * @param value 輸入值
 * @param supportingText 輔助文字，為 null 時不顯示
 * @param placeholder 佔位符
 * @param focusRequester 焦點請求器
 * @param keyboardOptions 鍵盤選項
 * @param onlyDigits 是否只保留數字
 * @param maxLength 最大長度
 * @param enabled 是否可編輯（否則為只讀）
 * @param isError 是否錯誤
 * @param alternativeColors 是否使用另一套顏色
 * @param singleLine 單行模式
 * @param maxLines 最大行數
 * @param onValueChanged 值改變回調
 * @param leadingIcon 前置圖標
 * @param trailingIcon 後置圖標，僅在獲得焦點時顯示
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun InputView(
    modifier: Modifier = Modifier,
    value: String = "",
    supportingText: String? = null,
    placeholder: String = "",
    focusRequester: FocusRequester = remember { FocusRequester() },
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    onlyDigits: Boolean = false,
    maxLength: Int = Int.MAX_VALUE,
    enabled: Boolean = true,
    isError: Boolean = false,
    alternativeColors: Boolean = false,
    singleLine: Boolean = true,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    onValueChanged: (String) -> Unit,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = if (value.isNotEmpty() && enabled) {
        { DefaultTrailingIcon(onValueChanged) }
    } else null
) {
    // Resolved once and handed to both DecorationBox and ContainerBox, so text, outline and
    // container draw from the same color set.
    val colors = inputViewColors(alternativeColors)

    // Every composable inside, including BasicTextField, reads these selection highlight and
    // handle colors.
    CompositionLocalProvider(LocalTextSelectionColors provides inputViewSelectionColors()) {
        // Remembered so the same instance survives recomposition; the field, DecorationBox and
        // ContainerBox all share it, so focus reported by the field reaches the outline and
        // isFocused.
        val interactionSource = remember { MutableInteractionSource() }
        // Changes in focus recompose this block, which toggles the trailing icon and the last flag
        // given to InputFadingEdgeView.
        val isFocused by interactionSource.collectIsFocusedAsState()
        // Captured during composition because the onSizeChanged lambda runs outside it and needs
        // the density to convert pixels to dp.
        val density = LocalDensity.current
        // Start padding is 0.dp when a leading icon is present and 16.dp otherwise; end padding is
        // 2.dp in every case.
        val contentPadding = OutlinedTextFieldDefaults.contentPadding(
            start = if (leadingIcon != null) 0.dp else 16.dp,
            end = 2.dp
        )

        // InputFadingEdgeView is placed after the text field, so it is drawn on top of it.
        Box(modifier = Modifier.fillMaxWidth()) {
            // 輸入框容器的實際高度
            var height by remember { mutableStateOf(0.dp) }

            // 輸入框
            BasicTextField(
                value = value,
                onValueChange = { newValue ->
                    if (onlyDigits) {
                        // Filtering runs before take, so maxLength counts only the digits kept:
                        // "a1b2c3" with maxLength 2 becomes "123" and then "12".
                        onValueChanged(newValue.filter { it.isDigit() }.take(maxLength))
                    } else {
                        // Keeps only the first maxLength characters, so pasting "hello" with
                        // maxLength 3 sends "hel"; with the default Int.MAX_VALUE nothing is cut.
                        onValueChanged(newValue.take(maxLength))
                    }
                },
                modifier = modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester),
                readOnly = !enabled,
                textStyle = AppTheme.typography.body.copy(
                    color = colorResource(if (enabled) R.color.text_primary else R.color.text_disabled)
                ),
                keyboardOptions = keyboardOptions,
                singleLine = singleLine,
                maxLines = maxLines,
                interactionSource = interactionSource,
                cursorBrush = SolidColor(colorResource(R.color.accent)),
                decorationBox = { innerTextField ->
                    OutlinedTextFieldDefaults.DecorationBox(
                        value = value,
                        innerTextField = innerTextField,
                        enabled = enabled,
                        singleLine = singleLine,
                        visualTransformation = VisualTransformation.None,
                        interactionSource = interactionSource,
                        isError = isError,
                        placeholder = {
                            DefaultPlaceholder(
                                text = placeholder,
                                enabled = enabled
                            )
                        },
                        leadingIcon = leadingIcon,
                        trailingIcon = if (isFocused) trailingIcon else null,
                        supportingText = supportingText?.let {
                            {
                                // This lambda is built only when supportingText is non-null;
                                // otherwise the slot receives null.
                                DefaultSupportingText(
                                    text = it,
                                    isError = isError
                                )
                            }
                        },
                        colors = colors,
                        contentPadding = contentPadding,
                        container = {
                            Box(
                                modifier = Modifier.onSizeChanged {
                                    // onSizeChanged reports pixels, so the value is converted: 168
                                    // px at density 3 gives 56.dp. height stays 0.dp until the
                                    // first measure, and each write recomposes the fade view.
                                    height = with(density) { it.height.toDp() }
                                },
                                propagateMinConstraints = true
                            ) {
                                // Because propagateMinConstraints is set, ContainerBox receives
                                // the enclosing box's minimum size.
                                OutlinedTextFieldDefaults.ContainerBox(
                                    enabled = enabled,
                                    isError = isError,
                                    interactionSource = interactionSource,
                                    colors = colors
                                )
                            }
                        }
                    )
                }
            )

            // Receives the same modifier as the text field. The last flag is true only when a
            // trailing icon exists and the field is focused, which matches when DecorationBox
            // actually shows the icon.
            InputFadingEdgeView(
                modifier,
                height,
                leadingIcon != null,
                trailingIcon != null && isFocused
            )
        }
    }
}

/**
 * 顯示佔位符
 */
@Composable
private fun DefaultPlaceholder(
    text: String,
    enabled: Boolean
) {
    // Uses the secondary color when enabled and the disabled color otherwise, the same switch the
    // input text makes.
    Text(
        text = text,
        style = AppTheme.typography.body.copy(
            color = colorResource(if (enabled) R.color.text_secondary else R.color.text_disabled)
        )
    )
}

/**
 * 顯示輔助文字
 */
@Composable
private fun DefaultSupportingText(
    text: String,
    isError: Boolean
) {
    // The -16.dp offset moves the text only where it is drawn; the space it takes in the layout is
    // unchanged.
    Text(
        text = text,
        modifier = Modifier.offset(x = (-16).dp),
        style = AppTheme.typography.caption.copy(
            color = colorResource(if (isError) R.color.error else R.color.text_secondary)
        )
    )
}

/**
 * 顯示清除文字的尾部圖標
 */
@Composable
private fun DefaultTrailingIcon(
    onValueChanged: (String) -> Unit
) {
    // Clicking sends "" straight to onValueChanged and skips the digit and length handling.
    // contentDescription is null, so the icon has no accessibility label.
    Icon(
        painter = painterResource(R.drawable.ic_clear),
        contentDescription = null,
        modifier = Modifier
            .clip(CircleShape)
            .clickable { onValueChanged("") }
    )
}
