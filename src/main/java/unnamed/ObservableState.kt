package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ObservableState {

    var value: ScreenNavigator3? = null
        /**
         * Writes go only through setValue so that value and flow never disagree.
         */
        private set
    private val stateFlow: MutableStateFlow<ScreenNavigator3?> = MutableStateFlow(null)

    val flow: StateFlow<ScreenNavigator3?>
        get() = stateFlow.asStateFlow()

    fun setValue(value: ScreenNavigator3?) {
        // Value is assigned before the flow emits, so a collector that reads value sees the new
        // one.
        this.value = value
        stateFlow.value = value
    }
}
