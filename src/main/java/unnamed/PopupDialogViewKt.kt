/*
 * Shows a bottom-anchored modal sheet above a full-screen overlay whose tint animates in and out.
 * A tap on the overlay closes the sheet if modalState allows it. The tap hides the sheet and the
 * tint, waits 300 ms, then reports DismissReason.Click. Setting isClosing from outside hides the
 * sheet in the same way and reports DismissReason.Auto after the same wait. The sheet stacks
 * options above a rounded panel that holds content, with cover drawn over it. DraggerView draws a
 * small handle that a cover can place.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PopupDialogView(
    modifier: Modifier = Modifier,
    modalState: ModalState = rememberModalState(),
    isClosing: Boolean = false,
    onDismiss: (DismissReason) -> Unit = {},
    cover: @Composable BoxScope.() -> Unit = {},
    options: @Composable () -> Unit = {},
    content: @Composable () -> Unit
) {

    val coroutineScope = rememberCoroutineScope()

    val interactionSource = remember { MutableInteractionSource() }

    // Starts false so that AnimatedVisibility sees a change from false to true and plays the
    // slide-in. The effect at the end sets it after the first composition.
    var isContentVisible by remember { mutableStateOf(false) }

    // Seeded as true unless modalState is Closed. This one state object sets the overlay tint and
    // is also passed to handleHeight, so both read and write the same flag.
    val isVisibleState = remember { mutableStateOf(modalState.valueState.value != ModalValue.Closed) }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .overlay(isVisibleState.value, isClosing)
            .clickable(
                interactionSource = interactionSource,
                indication = null
            ) {

                // When the modal is not closable, an overlay tap does nothing at all.
                if (modalState.isClosable) {

                    isContentVisible = false
                    isVisibleState.value = false
                    // The wait runs in the composable's scope, so it is cancelled and onDismiss is
                    // skipped if the view leaves composition within 300 ms.
                    coroutineScope.launch {
                        // let the exit animation finish before dismissing
                        delay(300)
                        onDismiss(DismissReason.Click)
                    }
                }
            },
        contentAlignment = Alignment.BottomCenter
    ) {

        // Inspection mode forces the sheet visible, because LaunchedEffect does not run in
        // previews. The 180 ms exit fits inside the 300 ms wait, and the 240 ms enter starts one
        // full sheet height below.
        AnimatedVisibility(
            visible = (isContentVisible && !isClosing) || LocalInspectionMode.current,
            enter = slideInVertically(
                animationSpec = tween(durationMillis = 240, easing = FastOutSlowInEasing),
                initialOffsetY = { fullHeight -> fullHeight }
            ),
            exit = slideOutVertically(
                animationSpec = tween(durationMillis = 180, easing = FastOutLinearInEasing),
                targetOffsetY = { fullHeight -> fullHeight }
            )
        ) {

            val contentInteractionSource = remember { MutableInteractionSource() }

            // With isUseTopPadding set, a 40 dp gap is reserved above options.
            Column(
                modifier = modifier
                    .handleHeight(modalState, isVisibleState, onDismiss)
                    .fillMaxWidth()
                    .padding(top = (if (modalState.isUseTopPadding) 40 else 0).dp)
            ) {

                // no overscroll effect
                CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
                    options()
                }

                // One radius serves both the shadow and the clip. Only the top corners are rounded
                // because the sheet rests on the bottom edge.
                val cornerRadius = 24

                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .coloredShadow(Color(0x1A18242F), 0.1f, cornerRadius.dp, cornerRadius.dp)
                        .clip(RoundedCornerShape(topStart = cornerRadius.dp, topEnd = cornerRadius.dp))
                        .background(colorResource(R.color.popupBackground))
                        // swallows clicks so they don't reach the overlay
                        .clickable(
                            interactionSource = contentInteractionSource,
                            indication = null
                        ) {},
                    contentAlignment = Alignment.BottomCenter
                ) {

                    CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
                        content()
                    }

                    // Drawn after content, so it sits on top, and it runs in this BoxScope so it
                    // can align itself, as DraggerView does.
                    cover()
                }
            }
        }
    }

    LaunchedEffect(Unit) {
        isContentVisible = true
    }

    // Keyed on isClosing, so it reruns on every change of that flag and does nothing when the flag
    // is false.
    LaunchedEffect(isClosing) {

        if (isClosing) {
            // Because this wait is launched in the outer scope rather than the effect's own scope,
            // setting isClosing back to false within 300 ms does not cancel the pending Auto
            // dismiss.
            coroutineScope.launch {
                // let the exit animation finish before dismissing
                delay(300)
                onDismiss(DismissReason.Auto)
            }
        }
    }
}

@Composable
fun BoxScope.DraggerView(color: Int = R.color.popupDragger) {

    Box(
        modifier = Modifier
            .padding(
                top = 6.dp
            )
            .height(4.dp)
            .width(35.dp)
            .background(
                color = colorResource(color),
                shape = RoundedCornerShape(16.dp)
            )
            .align(Alignment.TopCenter)
    )
}

@Composable
private fun Modifier.overlay(isVisible: Boolean, isClosing: Boolean): Modifier {

    // animateColorAsState starts at its first target. So when the sheet opens with isVisible
    // already true, the overlay color appears at once, and only later changes, such as to
    // Transparent on close, are animated.
    val color = animateColorAsState(
        targetValue = if (isVisible && !isClosing) colorResource(R.color.popupOverlay) else Color.Transparent,
        label = ""
    )

    // then() appends the background after the modifiers already in the chain.
    return then(Modifier.background(color.value))
}
