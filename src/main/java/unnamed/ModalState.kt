package unnamed

import androidx.compose.runtime.saveable.Saver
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
     * Starts from the constructor value; the saver reads value, not this flow.
     */
    internal val valueState: MutableStateFlow<ModalValue> = MutableStateFlow(value)
    private val valueFlow = valueState.asStateFlow()

    private var _onDismiss: (() -> Unit)? = null
    val onDismiss get() = _onDismiss

    companion object {
        /**
         * Only value is saved; on restore the flags return to their defaults and onDismiss is
         * lost.
         */
        fun getSaver(): Saver<ModalState, ModalValue> = Saver(
            save = { modalState ->
                modalState
                    .value
            },
            restore = { savedValue ->
                ModalState(
                    value = savedValue
                )
            }
        )
    }
}
