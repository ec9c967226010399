package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull

class ObservableState {

    var value: ScreenNavigator3? = null
        /**
         * Writes go only through setValue so that value and flow never disagree.
         */
        private set
    private val stateFlow: MutableStateFlow<ScreenNavigator3?> = MutableStateFlow(null)

    val flow: StateFlow<ScreenNavigator3?>
        get() = stateFlow.asStateFlow()

    /** The current navigator (same as value), under the name NavigatorHolder callers use. */
    val navigator: ScreenNavigator3?
        get() = value

    /** The current navigator (same as value). */
    fun controller(): ScreenNavigator3? = value

    /** Every navigator that gets attached, skipping the empty periods in between. */
    fun navigators(): Flow<ScreenNavigator3> = stateFlow.filterNotNull()

    /** Attaches (or with null, detaches) the host activity's navigator; same as setValue. */
    fun setRouter(router: ScreenNavigator3?) {
        setValue(router)
    }

    /** Attaches (or with null, detaches) the main host's navigator; same as setValue. */
    fun setNavigator(navigator: ScreenNavigator3?) {
        setValue(navigator)
    }

    fun setValue(value: ScreenNavigator3?) {
        // Value is assigned before the flow emits, so a collector that reads value sees the new
        // one.
        this.value = value
        stateFlow.value = value
    }
}
