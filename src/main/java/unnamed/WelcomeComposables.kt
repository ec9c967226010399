/*
 * Compose pieces of the welcome screen: a round mascot picture with an optional dot, centred text
 * with one bold span, a consent checkbox with two links, a bottom panel, the main button and a
 * centred title pair. Only WelcomeOptions holds state. It keeps the tick with rememberSaveable and
 * reports each change upward. PrimaryButton gets its enabled flag as a plain parameter, so the
 * caller links the tick to the button.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import org.nordatra.app.R

enum class AvatarIndicator { ON, OFF }

/**
 * Side of the square the picture fills; Avatar also sizes its dot from it.
 */
enum class AvatarSize(val size: Dp) { Small(48.dp), Medium(96.dp), Large(144.dp) }

/** The round picture of the mascot; the indicator dot shows when it is on. */
@Composable
fun Avatar(indicator: AvatarIndicator, imageRes: Int, modifier: Modifier = Modifier, size: AvatarSize = AvatarSize.Medium) {
    Box(modifier.size(size.size)) {
        // A null contentDescription leaves the picture out of accessibility; clipping to
        // CircleShape is what makes the square painter round.
        Image(painterResource(imageRes), contentDescription = null, modifier = Modifier.size(size.size).clip(CircleShape))
        if (indicator == AvatarIndicator.ON) {
            // The dot is a sixth of the avatar's side, so Medium's 96.dp gives 16.dp and Small's
            // 48.dp gives 8.dp. BottomEnd puts it at the lower right in left-to-right layouts, and
            // the 2.dp border is drawn inside that size.
            Box(
                Modifier.align(Alignment.BottomEnd).size(size.size / 6)
                    .background(Color(0xFF34A853), CircleShape).border(2.dp, Color.White, CircleShape)
            )
        }
    }
}

enum class TextWeight(val weight: FontWeight) { REGULAR(FontWeight.Normal), MEDIUM(FontWeight.Medium), BOLD(FontWeight.Bold) }

/** [text] with the part [highlightedText] in bold. */
@Composable
fun HighlightedText(
    text: String,
    highlightedText: String,
    modifier: Modifier = Modifier,
    style: TextStyle = AppTheme.typography.body,
    fontWeight: TextWeight = TextWeight.REGULAR,
) {
    // Only the first match counts. An empty highlight would match at 0, so takeIf turns it into
    // null and then -1, the same as not found. Example: "Hi Bob, Bob" with "Bob" gives 3, and only
    // the first Bob is bold.
    val start = text.indexOf(highlightedText).takeIf { highlightedText.isNotEmpty() } ?: -1
    val annotated = buildAnnotatedString {
        if (start < 0) {
            append(text)
        } else {
            // The text is split into before, match and after: "Ask Max now" with "Max" gives start
            // 4, so "Ask ", bold "Max", then substring(7), which is " now".
            append(text.substring(0, start))
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { append(highlightedText) }
            append(text.substring(start + highlightedText.length))
        }
    }
    // fontWeight sets the weight of the whole text, and the span overrides it to bold for the
    // match. Alignment is always forced to center, whatever the given style says.
    Text(annotated, modifier, style = style.copy(fontWeight = fontWeight.weight, textAlign = TextAlign.Center))
}

/** The consent box and the links to the privacy policy (primary) and the terms (secondary). */
@Composable
fun WelcomeOptions(onToggleSelect: (Boolean) -> Unit, onPrimaryClick: () -> Unit, onSecondaryClick: () -> Unit) {
    // Starts unticked on first composition and survives recreation; no parameter seeds it, so a
    // caller cannot preset the tick.
    var isChecked by rememberSaveable { mutableStateOf(false) }
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Checkbox(checked = isChecked, onCheckedChange = {
                isChecked = it
                onToggleSelect(it)
            })
            Text(stringResource(R.string.welcome_consent), style = AppTheme.typography.body)
        }
        Row {
            // Padding comes after clickable, so the 8.dp margin is part of the touch target.
            Text(
                stringResource(R.string.welcome_privacy),
                Modifier.clickable(onClick = onPrimaryClick).padding(8.dp),
                color = Color(0xFF1A73E8),
            )
            Text(
                stringResource(R.string.welcome_terms),
                Modifier.clickable(onClick = onSecondaryClick).padding(8.dp),
                color = Color(0xFF1A73E8),
            )
        }
    }
}

/** The panel at the bottom of a screen that holds its buttons. */
@Composable
fun BottomPanel(content: @Composable ColumnScope.() -> Unit) {
    Column(Modifier.fillMaxWidth().padding(16.dp), content = content)
}

/** The design system's main button: filled while enabled, grey while not. */
@Composable
fun PrimaryButton(text: String, buttonState: Boolean, onButtonClick: () -> Unit, modifier: Modifier = Modifier) {
    // The rounded clip comes before background and clickable, so the fill and the press ripple
    // both follow the corners. While buttonState is false, clicks are ignored and the fill changes
    // colour.
    Box(
        modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp))
            .background(if (buttonState) Color(0xFF1A73E8) else Color(0xFFBDC1C6))
            .clickable(enabled = buttonState, role = Role.Button, onClick = onButtonClick)
            .padding(vertical = 16.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(text, color = Color.White, style = AppTheme.typography.textSmall)
    }
}

/** A title with its subtitle under it, centred. */
@Composable
fun TitleText(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    style: TextStyle = AppTheme.typography.textLarge,
    fontWeight: FontWeight = FontWeight.Medium,
) {
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // The title is always bold; the fontWeight parameter reaches only the subtitle.
        Text(title, style = style.copy(fontWeight = FontWeight.Bold, textAlign = TextAlign.Center))
        Text(subtitle, Modifier.padding(top = 8.dp), style = style.copy(fontWeight = fontWeight, textAlign = TextAlign.Center))
    }
}
