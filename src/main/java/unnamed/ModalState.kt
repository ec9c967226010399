/*
 * Holds a modal's display options and its current ModalValue in a state flow, and lets Compose
 * save and restore that value across recreation. The saver keeps only the flow's current value.
 * Restore therefore builds a new ModalState with defaults for every other option. Full-screen,
 * closable, overlay and padding settings and any dismiss callback are not carried over.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class ModalState(
    private val value: ModalValue,
    val isFullScreen: Boolean = true,
    val isClosable: Boolean = true,
    useOverlay: Boolean = true,
    useTopPadding: Boolean = true,
) {
    val isUseOverlay = useOverlay

    val isUseTopPadding = useTopPadding

    /**
     * Starts from the constructor value; the saver reads the current value of this flow.
     */
    internal val valueState: MutableStateFlow<ModalValue> = MutableStateFlow(value)
    private val valueFlow = valueState.asStateFlow()

    private var _onDismiss: (() -> Unit)? = null
    val onDismiss get() = _onDismiss

    companion object {
        fun getSaver(): Saver<ModalState, ModalValue> = Saver(
            save = { modalState ->
                modalState
                    .valueState.value
            },
            restore = { savedValue ->
                ModalState(
                    value = savedValue
                )
            }
        )
    }
}

/**
 * A popup state that starts open and survives recreation through [ModalState.getSaver].
 */
@Composable
fun rememberModalState(): ModalState = rememberSaveable(saver = ModalState.getSaver()) {
    // This initializer runs only when nothing was saved; otherwise the saver's restore supplies
    // the state.
    ModalState(value = ModalValue.Opened)
}
