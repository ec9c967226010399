/*
 * The success screen's state keeps its default illustration; only effect changes. eventHandler
 * turns ButtonClicked into the OpenNextPage effect and NextPageOpened back into null.
 */
package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.nordatra.app.R

/** What the success screen shows (its illustration); [OpenNextPage] is its one-time effect. */
open class SuccessState(val imageRes: Int = R.drawable.ui2_mascot) {
    object OpenNextPage : SuccessState()
}

sealed interface SuccessEvent {
    object ButtonClicked : SuccessEvent
    object NextPageOpened : SuccessEvent
}

/** The button leads on to the next page once; the screen reports when it has opened it. */
class SuccessViewModel : ViewModel() {
    val state: StateFlow<SuccessState> = MutableStateFlow(SuccessState())

    private val effects = MutableStateFlow<SuccessState?>(null)
    val effect: StateFlow<SuccessState?> = effects

    /**
     * Clearing to null after the page opens stops a late collector from opening it again. Two
     * clicks before NextPageOpened set the same OpenNextPage object, and a StateFlow emits an
     * equal value only once.
     */
    val eventHandler: (SuccessEvent) -> Unit = { event ->
        effects.value = when (event) {
            SuccessEvent.ButtonClicked -> SuccessState.OpenNextPage
            SuccessEvent.NextPageOpened -> null
        }
    }
}
