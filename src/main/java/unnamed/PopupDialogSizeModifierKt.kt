/*
 * Adds swipe-to-dismiss to a modal dialog by sliding its content down with a shared Dp offset
 * state. handleHeight measures the dialog height once and moves the offset from three sources:
 * animations keyed on the dialog state's value flow, direct vertical drags, and scroll distance
 * left over by nested scrolling children. When a drag or fling ends with a nonzero offset,
 * settleOffset either animates back to zero or slides to the full height, then clears the overlay
 * flag and calls onDismiss 300 ms later. Drag and nested-scroll input keep the offset between zero
 * and the measured height.
 */
package unnamed

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Saves a Dp state as its raw float value
private val DpSaverCompose = Saver<MutableState<Dp>, Float>(
    save = { it.value.value },
    restore = { mutableStateOf(it.dp) },
)

// Springs the dialog back open when it was dragged less than a tenth of its height, otherwise slides it out and dismisses it
private suspend fun settleOffset(
    offset: MutableState<Dp>,
    startHeight: Float,
    isOverlayed: MutableState<Boolean>,
    coroutineScope: CoroutineScope,
    onDismiss: (DismissReason) -> Unit,
) {
    // The measured height is compared as dp. With a height of 800, the threshold is 80dp. An
    // offset of 50 springs back in 240 * 50 / 800 = 15 ms, while an offset of 120 dismisses.
    if ((startHeight / 10).dp > offset.value) {
        animate(
            initialValue = offset.value.value,
            targetValue = 0f,
            animationSpec = tween((240 * (offset.value.value / startHeight)).toInt(), easing = FastOutSlowInEasing),
        ) { animatedValue, _ ->
            offset.value = animatedValue.roundToInt().dp
        }
    } else {
        // The duration scales with the offset already covered. An offset of 400 out of 800 gives
        // 180 * 0.5 = 90 ms.
        animate(
            initialValue = offset.value.value,
            targetValue = startHeight,
            animationSpec = tween((180 * (offset.value.value / startHeight)).toInt(), easing = LinearOutSlowInEasing),
        ) { animatedValue, _ ->
            offset.value = animatedValue.roundToInt().dp
            // Dismissal fires only when the animation lands exactly on startHeight. It runs in a
            // separate coroutine, so the 300 ms delay does not stall the animation callback.
            if (animatedValue == startHeight) {
                coroutineScope.launch {
                    isOverlayed.value = false
                    delay(300)
                    onDismiss.invoke(DismissReason.Swipe)
                }
            }
        }
    }
}

/**
 * Must run in composition because it uses remember, LaunchedEffect and LocalDensity. It returns
 * this modifier followed by the measuring, offset, drag and nested-scroll modifiers.
 */
@Composable
fun Modifier.handleHeight(
    dialogState: ModalState,
    isOverlayed: MutableState<Boolean>,
    onDismiss: (DismissReason) -> Unit,
): Modifier {
    val coroutineScope = rememberCoroutineScope()
    // Holds the current close, open or settle animation. Each of these cancels the previous job
    // first so that two animations never write the offset at once. The Dragging branch does not
    // use this job.
    var job: Job? by remember { mutableStateOf<Job?>(null) }

    val density = LocalDensity.current
    // Holds the measured dialog height in dp and is zero until the first layout. It survives
    // recreation as a raw float through DpSaverCompose.
    var startDragOffset by rememberSaveable(saver = DpSaverCompose) { mutableStateOf(0.dp) }
    var isAnimationEnd by remember { mutableStateOf(false) }

    // Measures the dialog height once
    val modifier1 = if (isAnimationEnd) {
        Modifier
    } else {
        // The first layout records the height and sets isAnimationEnd. The next recomposition then
        // drops this callback, so later size changes are ignored.
        Modifier.onGloballyPositioned {
            startDragOffset = with(density) { it.size.height.toDp() }
            isAnimationEnd = true
        }
    }

    // A full-screen dialog fills the maximum height only until its height has been measured.
    val dragModifier = if (dialogState.isFullScreen && startDragOffset == 0.dp) {
        Modifier.fillMaxHeight()
    } else {
        Modifier
    }

    val offset = remember { mutableStateOf(0.dp) }
    val dialogValue = dialogState.valueState.collectAsState()

    // The effect restarts on every new value. The animations are launched in coroutineScope, so
    // they outlive the effect, and job is what cancels them.
    LaunchedEffect(key1 = dialogValue.value) {
        when (val value = dialogValue.value) {
            ModalValue.Closed -> {
                job?.cancel()
                job = coroutineScope.launch {
                    animate(
                        initialValue = offset.value.value,
                        targetValue = startDragOffset.value,
                        animationSpec = tween(180, easing = LinearOutSlowInEasing),
                    ) { animatedValue, _ ->
                        offset.value = animatedValue.roundToInt().dp
                        // Like settleOffset, this dismisses only when the offset reaches exactly
                        // the full height. It then clears the overlay flag and calls the state's
                        // onDismiss after 300 ms.
                        if (animatedValue == startDragOffset.value) {
                            coroutineScope.launch {
                                isOverlayed.value = false
                                delay(300)
                                dialogState.onDismiss?.invoke()
                            }
                        }
                    }
                }
            }

            ModalValue.Opened -> {
                job?.cancel()
                job = coroutineScope.launch {
                    animate(
                        initialValue = offset.value.value,
                        targetValue = 0f,
                        animationSpec = tween(240, easing = FastOutSlowInEasing),
                    ) { animatedValue, _ ->
                        offset.value = animatedValue.roundToInt().dp
                    }
                }
            }

            is ModalValue.Dragging -> {
                // A fraction of 0.25 with a height of 800 targets an offset of 600dp. A fraction
                // of 1 shows the dialog fully, and a fraction of 0 pushes it to its full height.
                animate(
                    initialValue = offset.value.value,
                    targetValue = (1 - value.fraction) * startDragOffset.value,
                    animationSpec = tween(240, easing = FastOutSlowInEasing),
                ) { animatedValue, _ ->
                    offset.value = animatedValue.roundToInt().dp
                }
            }
        }
    }

    // Measurement and fill come before the offset so that the translation does not affect the
    // recorded height.
    val offsetModifier = modifier1.then(dragModifier).offset(y = offset.value)

    // The pixel delta is rounded and converted to dp, then clamped between zero and the height.
    // Before measurement the height is zero, so dragging cannot move the dialog.
    val draggableState = rememberDraggableState { delta ->
        offset.value = (offset.value + with(density) { delta.roundToInt().toDp() }).coerceIn(0.dp, startDragOffset)
    }

    // When a drag stops, the dialog settles only if it was actually moved.
    val draggableModifier = offsetModifier.draggable(
        state = draggableState,
        orientation = Orientation.Vertical,
        onDragStopped = {
            if (offset.value != 0.dp) {
                job?.cancel()
                job = coroutineScope.launch {
                    settleOffset(offset, startDragOffset.value, isOverlayed, coroutineScope, onDismiss)
                }
            }
        },
    )

    // Created once, but it reads offset and startDragOffset through their states, so it sees the
    // height once it has been measured.
    val nestedScrollConnection = remember {
        object : NestedScrollConnection {
            override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
                when (source) {
                    NestedScrollSource.Drag -> {

                        // Only closable dialogs react. Leftover downward scroll pushes the dialog
                        // down to at most its height, and leftover upward scroll pulls it back to
                        // zero.
                        if (dialogState.isClosable) {
                            if (available.y > 0f && offset.value < startDragOffset) {
                                offset.value = minOf(offset.value + with(density) { available.y.toDp() }, startDragOffset)
                            } else if (available.y < 0f) {
                                if (offset.value > 0.dp) {
                                    offset.value = maxOf(offset.value + with(density) { available.y.toDp() }, 0.dp)
                                }
                            }
                        }

                        // Always returns Offset.Zero, so the parent is told nothing was consumed
                        // even when the offset moved.
                        return Offset.Zero
                    }

                    else -> Unit
                }

                return Offset.Zero
            }

            /**
             * A fling that ends with the dialog displaced settles the same way as a drag that
             * stops.
             */
            override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
                if (offset.value != 0.dp) {
                    job?.cancel()
                    job = coroutineScope.launch {
                        settleOffset(offset, startDragOffset.value, isOverlayed, coroutineScope, onDismiss)
                    }
                }

                return super.onPostFling(consumed, available)
            }
        }
    }

    // The nested-scroll connection sits outside the draggable and offset modifiers in this chain.
    return this.then(draggableModifier.nestedScroll(nestedScrollConnection))
}
