/*
 * Draws a 44 dp screen header with a centered one-line title, an optional back button on the left
 * and an optional action icon on the right. HeaderView works out whether to show the divider from
 * a ScrollState and passes everything to BaseHeaderView. BaseHeaderView lays out the row and fades
 * a bottom divider in or out. HeaderIconView draws each clickable 40 dp icon with no ripple.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.ScrollState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

@Composable
private fun BaseHeaderView(
    title: String,
    modifier: Modifier = Modifier,
    showDivider: Boolean,
    actionIcon: Int?,
    onActionClick: (() -> Unit)?,
    onBackClick: (() -> Unit)?,
) {
    // zIndex 1 draws the header above its siblings in the same parent, so the divider offset below
    // its bottom edge is not covered by them.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .zIndex(1f)
            .background(color = colorResource(R.color.header_background))
            .height(44.dp),
    ) {
        // A side with no icon gets 48 dp of padding, the width an icon slot takes (8 dp start
        // padding plus the 40 dp box), so the title stays centered across the header.
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Левый отступ или кнопка назад
            val modifier = Modifier
                .padding(
                    start = if (onBackClick != null) 0.dp else 48.dp,
                    end = if (onActionClick == null || actionIcon == null) 48.dp else 0.dp,
                )
            if (onBackClick != null) {
                HeaderIconView(R.drawable.ic_back, onBackClick)
            }

            // The inner modifier shadows the parameter, so the caller's modifier goes only on the
            // outer Box; weight(1f) gives the title whatever width the icons leave.
            Text(title, modifier = Modifier.fillMaxWidth().then(modifier).weight(1f), style = MaterialTheme.typography.titleMedium.copy(color = colorResource(R.color.header_content)), textAlign = TextAlign.Center, maxLines = 1)
            // The action icon appears only when both the icon and its handler are given; the end
            // padding above uses the same test, so the icon or the padding fills the slot, never
            // both.
            if (actionIcon != null && onActionClick != null) {
                HeaderIconView(actionIcon, onActionClick)
            }
        }
        // The 6 dp offset pushes the divider below the box's bottom edge; the fade in and the fade
        // out each take 160 ms.
        AnimatedVisibility(
            visible = showDivider,
            modifier = Modifier
                .fillMaxWidth()
                .offset(y = 6.dp)
                .align(Alignment.BottomCenter),
            enter = fadeIn(
                animationSpec = tween(160, easing = FastOutSlowInEasing),
            ),
            exit = fadeOut(
                animationSpec = tween(160, easing = LinearOutSlowInEasing),
            ),
        ) {
            HorizontalDivider()
        }
    }
}


@Composable
private fun HeaderIconView(actionIcon: Int, onActionClick: () -> Unit) {
    // A remembered interaction source with indication set to null means clicks show no ripple or
    // highlight.
    val interactionSource = remember { MutableInteractionSource() }
    Box(
        modifier = Modifier
            .padding(start = 8.dp, top = 2.dp, bottom = 2.dp)
            .size(40.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                role = Role.Button,
                onClick = { onActionClick() },
            ),
        contentAlignment = Alignment.Center,
    ) {
        // Only the back icon gets a content description; action icons have none.
        Icon(
            painter = painterResource(actionIcon),
            contentDescription = if (actionIcon == R.drawable.ic_back) "back button" else null,
            tint = colorResource(R.color.header_content),
        )
    }
}

@Composable
fun HeaderView(
    title: String,
    modifier: Modifier = Modifier,
    scrollState: ScrollState? = null,
    actionIcon: Int? = null,
    onActionClick: (() -> Unit)? = null,
    onBackClick: (() -> Unit)? = null,
) {
    // The divider appears once the content has scrolled away from its start; without a ScrollState
    // it stays hidden.
    val showDivider = scrollState?.canScrollBackward ?: false
    BaseHeaderView(
        title = title,
        showDivider = showDivider,
        modifier = modifier,
        actionIcon = actionIcon,
        onActionClick = onActionClick,
        onBackClick = onBackClick,
    )
}
