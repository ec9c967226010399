/*
 * Draws one configurable list block in Compose as a full-width column whose background depends on
 * color, compact and loading. Inside, a row holds a leading slot, a title and trailing controls,
 * with a type-specific lower area under them. Whether a tap on the whole block does anything
 * depends on type and switchable. One end padding is worked out once and shared by the title, the
 * trailing controls and the top inset of the dropdown or custom content. The block color is mapped
 * separately to a title tone and an icon tone.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

@Composable
fun UniversalBlockView(
    type: BlockType,
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    description: String = "",
    color: BlockColor = BlockColor.WHITE,
    buttonText: String? = null,
    iconRes: Int? = null,
    themeColor: Color? = colorResource(BlockColors.themeColor),
    enabled: Boolean = false,
    iconSize: Int = BlockDefaults.iconSize,
    iconTint: Color = colorResource(BlockColors.iconTint),
    counter: Int? = null,
    checked: Boolean = false,
    inverted: Boolean = false,
    highlighted: Boolean = true,
    clickable: Boolean = false,
    visible: Boolean = true,
    expanded: Boolean = false,
    pinned: Boolean = true,
    compact: Boolean = false,
    switchable: Boolean = true,
    loading: Boolean = false,
    content: @Composable () -> Unit = {},
    dropdownValue: String? = null,
    onToggle: (Boolean) -> Unit = {},
    onSecondToggle: (Boolean) -> Unit = {},
    onThirdToggle: (Boolean) -> Unit = {},
    onAction: () -> Unit = {},
    onSecondAction: () -> Unit = {},
    onThirdAction: () -> Unit = {}
) {
    // True for checkbox and radio-button types, or whenever an icon is given. The title, counter,
    // button and footer all receive it, and it drops the dropdown value's start padding from 16dp
    // to 0dp.
    val showIconSpace = setOf(BlockType.CHECKBOX, BlockType.RADIOBUTTON).contains(type) || iconRes != null
    // remember keeps one interaction source across recompositions. Both click branches pass a null
    // indication, so a tap on the block draws no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // A dropdown tap reports the negation of inverted, so the caller decides the new state: with
    // inverted false, onToggle(true) is called.
    val actionModifier = if (type == BlockType.DROPDOWN) {
        Modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = { onToggle(!inverted) }
        )
    } else if (switchable && !setOf(BlockType.SWITCHABLE, BlockType.CHECKABLE).contains(type)) {
        // Types with their own switch or check handle taps themselves
        Modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = { onThirdAction() }
        )
    } else {
        // No whole-block click when switchable is false, or for SWITCHABLE and CHECKABLE types
        // even if switchable is true.
        Modifier
    }
    // The click modifier is chained after the background, so the tappable area covers the whole
    // drawn block.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .universalBlockBackground(color, compact, loading)
            .then(actionModifier)
    ) {
        // This is 10dp whenever a button or counter is present, otherwise 16dp, or 0dp in compact
        // mode. The lower content's top inset is 20dp minus this value, so 16dp gives 4dp, 10dp
        // gives 10dp and 0dp gives 20dp.
        val bodyPaddingEnd = if (buttonText == null && counter == null) {
            if (!compact) 16.dp else 0.dp
        } else {
            10.dp
        }
        Row {
            UniversalBlockLeading(
                type,
                iconRes,
                themeColor,
                enabled,
                checked,
                highlighted,
                expanded,
                pinned,
                onSecondToggle,
                onAction
            )
            Column(modifier = Modifier.fillMaxWidth()) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp, end = 16.dp)
                ) {
                    // Only ORANGE and PURPLE get their own title and icon tones; every other color
                    // falls back to DEFAULT.
                    UniversalBlockTitle(
                        title,
                        subtitle,
                        bodyPaddingEnd,
                        showIconSpace,
                        when (color) {
                            BlockColor.ORANGE -> TitleTone.ORANGE
                            BlockColor.PURPLE -> TitleTone.PURPLE
                            else -> TitleTone.DEFAULT
                        }
                    )
                    UniversalBlockTrailing(
                        type,
                        description,
                        iconSize,
                        iconTint,
                        when (color) {
                            BlockColor.ORANGE -> IconTone.ORANGE
                            BlockColor.PURPLE -> IconTone.PURPLE
                            else -> IconTone.DEFAULT
                        },
                        bodyPaddingEnd,
                        inverted,
                        checked,
                        highlighted,
                        clickable,
                        visible,
                        onSecondToggle,
                        onThirdToggle,
                        onToggle
                    )
                }
                when (type) {
                    // Custom content is not drawn inside this column; it is placed below the whole
                    // row.
                    BlockType.CUSTOM_CONTENT -> {}
                    BlockType.DROPDOWN -> UniversalBlockDropdownValue(
                        dropdownValue,
                        inverted,
                        PaddingValues(
                            start = if (showIconSpace) 0.dp else 16.dp,
                            top = 20.dp - bodyPaddingEnd,
                            end = 16.dp,
                            bottom = 16.dp
                        )
                    )
                    else -> {
                        // Every type other than dropdown and custom content gets counter, button
                        // and footer in this order. The counter is told whether a button follows.
                        UniversalBlockCounter(counter, showIconSpace, buttonText != null, compact)
                        UniversalBlockButton(buttonText, showIconSpace, compact, onSecondAction)
                        UniversalBlockFooter(compact, showIconSpace)
                    }
                }
            }
        }
        // Sits outside the row, so the custom content spans the block's full width rather than
        // starting after the leading slot.
        if (type == BlockType.CUSTOM_CONTENT) {
            UniversalBlockCustomContent(
                content,
                PaddingValues(
                    start = 16.dp,
                    top = 20.dp - bodyPaddingEnd,
                    end = 16.dp,
                    bottom = 16.dp
                )
            )
        }
    }
}
