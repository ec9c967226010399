/*
 * Shows a message box that slides in from the top, hides itself after a timeout or when its close
 * icon is clicked, and then reports how it was dismissed. MessageBoxView drives visibility from
 * two flags: a produced timer flag and a remembered hidden flag that the close click sets. After
 * each exit animation the caller's onDismiss receives Auto or Click, while SnackbarView only lays
 * out the icon, text and close button.
 */
package unnamed

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun MessageBoxView(
    text: String,
    type: MessageBoxType,
    @DrawableRes icon: Int? = null,
    showCloseButton: Boolean = false,
    onDismiss: (DismissReason) -> Unit = {}
) {
    val isHiddenState = remember { mutableStateOf(false) }
    // The produced flag is true for the first 3000 ms, which makes the box visible. It then turns
    // false to run the 300 ms exit animation before onDismiss(Auto). If the hidden flag is already
    // set, the producer returns early, so Auto is never reported after Click.
    val autoTimeoutFinished by produceState(initialValue = false) {
        value = true
        delay(3000)
        if (isMessageVisible(isHiddenState)) {
            return@produceState
        }
        value = false
        delay(300)
        onDismiss(DismissReason.Auto)
    }
    // Visible only while the timer flag is true and the hidden flag is false; either change starts
    // the 300 ms upward slide-out, matching the delays before onDismiss.
    AnimatedVisibility(
        visible = autoTimeoutFinished && !isMessageVisible(isHiddenState),
        enter = slideInVertically(animationSpec = tween(300)) { -it },
        exit = slideOutVertically(animationSpec = tween(300)) { -it }
    ) {
        val scope = rememberCoroutineScope()

        SnackbarView(text, type, icon, showCloseButton) {
            launchDismissCoroutine(scope, onDismiss, isHiddenState)
        }
    }
}

@Composable
private fun SnackbarView(
    text: String,
    type: MessageBoxType,
    @DrawableRes icon: Int?,
    showCloseButton: Boolean,
    onClose: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .background(colorResource(type.backgroundColorRes()), RoundedCornerShape(16.dp))
    ) {
        icon?.let { drawableId ->
            Icon(
                painter = painterResource(id = drawableId),
                contentDescription = "",
                modifier = Modifier
                    .padding(start = 16.dp, top = 12.dp, bottom = 12.dp)
                    .size(24.dp),
                tint = colorResource(type.contentColorRes())
            )
        }

        Text(
            text = text,
            modifier = Modifier
                .padding(start = if (icon != null) 12.dp else 16.dp, top = 12.dp, end = if (showCloseButton) 4.dp else 16.dp, bottom = 12.dp)
                .align(Alignment.CenterVertically)
                .weight(1f),
            style = MaterialTheme.typography.body1.copy(color = colorResource(type.contentColorRes()))
        )

        if (showCloseButton) {
            Icon(
                painter = painterResource(id = R.drawable.close_light),
                contentDescription = "Close",
                modifier = Modifier
                    .padding(start = 0.dp, top = 12.dp, end = 16.dp, bottom = 12.dp)
                    .size(24.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onClose
                    ),
                tint = colorResource(type.contentColorRes())
            )
        }
    }
}

private fun launchDismissCoroutine(
    scope: CoroutineScope,
    onDismiss: (DismissReason) -> Unit,
    isHiddenState: MutableState<Boolean>
) {
    // Setting the hidden flag starts the exit animation; waiting its 300 ms lets it finish before
    // the caller is told of a Click dismissal.
    scope.launch {
        setMessageVisible(isHiddenState, true)
        delay(300)
        onDismiss(DismissReason.Click)
    }
}

/**
 * Returns the hidden flag's value as is.
 */
private fun isMessageVisible(isHiddenState: MutableState<Boolean>) = isHiddenState.value

private fun setMessageVisible(isHiddenState: MutableState<Boolean>, value: Boolean) {
    isHiddenState.value = value
}
