package unnamed

class ObservableState {

    var value: ScreenNavigator3? = null
        /**
         * Writes go only through setValue so that value and flow never disagree.
         */
        private set
    private val stateFlow: MutableStateValue<ScreenNavigator3?> = MutableStateValues.create(null)

    val flow: ObservableValue<ScreenNavigator3?>
        get() = StateValueOps.readOnly(stateFlow)

    fun setValue(value: ScreenNavigator3?) {
        // Value is assigned before the flow emits, so a collector that reads value sees the new
        // one.
        this.value = value
        stateFlow.setValue(value)
    }
}
