/*
 * Holds one pointer's current and previous time, position and pressed state, plus optional
 * historical samples and a scroll delta. Consumption is tracked in a ConsumptionState object,
 * which copies made through copyWith or copyInternal share with the original. As a result,
 * consuming a copy also marks the source as consumed, and vice versa. The secondary constructor is
 * the only way to set historical samples and timeMillis; the primary leaves them empty and
 * unspecified.
 */
package unnamed

class PointerInputChange(
    val id: Long,
    val uptimeMillis: Long,
    val position: Long,
    val pressed: Boolean,
    val pressure: Float,
    private val previousUptimeMillis: Long,
    val previousPosition: Long,
    val previousPressed: Boolean,
    isInitiallyConsumed: Boolean,
    val type: Int = PointerTypes.defaultType(),
    val scrollDelta: Long = PointerFormat.unspecified()
) {
    /**
     * Only set by the secondary constructor; copies carry over this change's value.
     */
    var timeMillis: Long = PointerFormat.unspecified()
        private set

    /**
     * Both flags start from isInitiallyConsumed, and isConsumed is true if either is set.
     */
    private var consumption: ConsumptionState = ConsumptionState(isInitiallyConsumed, isInitiallyConsumed)

    /**
     * Null unless the secondary constructor runs; historical exposes it as an empty list when
     * null.
     */
    private var historicalChanges: List<HistoricalChange>? = null

    constructor(
        id: Long,
        uptimeMillis: Long,
        position: Long,
        pressed: Boolean,
        pressure: Float,
        previousUptimeMillis: Long,
        previousPosition: Long,
        previousPressed: Boolean,
        isInitiallyConsumed: Boolean,
        type: Int,
        historical: List<HistoricalChange>,
        scrollDelta: Long,
        timeMillis: Long
    ) : this(
        id,
        uptimeMillis,
        position,
        pressed,
        pressure,
        previousUptimeMillis,
        previousPosition,
        previousPressed,
        isInitiallyConsumed,
        type,
        scrollDelta
    ) {
        this.historicalChanges = historical
        this.timeMillis = timeMillis
    }

    val historical: List<HistoricalChange>
        get() = this.historicalChanges ?: emptyList()

    /**
     * Marks both position and down changes consumed, which is visible through every copy sharing
     * this state.
     */
    fun consume() {
        consumption.setPositionChangeConsumed(value = true)
        consumption.setDownChangeConsumed(value = true)
    }

    /**
     * historical has no default, so callers must pass the samples; pressure and timeMillis always
     * come from this change.
     */
    fun copyWith(
        id: Long = this.id,
        currentTime: Long = this.uptimeMillis,
        currentPosition: Long = this.position,
        currentPressed: Boolean = this.pressed,
        previousTime: Long = this.previousUptimeMillis,
        previousPosition: Long = this.previousPosition,
        previousPressed: Boolean = this.previousPressed,
        type: Int = this.type,
        historical: List<HistoricalChange>,
        scrollDelta: Long = this.scrollDelta
    ) = this.copyInternal(
        id = id,
        currentTime = currentTime,
        currentPosition = currentPosition,
        currentPressed = currentPressed,
        pressure = this.pressure,
        previousTime = previousTime,
        previousPosition = previousPosition,
        previousPressed = previousPressed,
        type = type,
        historical = historical,
        scrollDelta = scrollDelta
    )

    fun copyInternal(
        id: Long,
        currentTime: Long,
        currentPosition: Long,
        currentPressed: Boolean,
        pressure: Float,
        previousTime: Long,
        previousPosition: Long,
        previousPressed: Boolean,
        type: Int,
        historical: List<HistoricalChange>,
        scrollDelta: Long
    ): PointerInputChange {
        // The false consumption flag here is overridden at once when the shared consumption object
        // is assigned below.
        val change = PointerInputChange(
            id = id,
            uptimeMillis = currentTime,
            position = currentPosition,
            pressed = currentPressed,
            pressure = pressure,
            previousUptimeMillis = previousTime,
            previousPosition = previousPosition,
            previousPressed = previousPressed,
            isInitiallyConsumed = false,
            type = type,
            historical = historical,
            scrollDelta = scrollDelta,
            timeMillis = this.timeMillis
        )
        // The copy shares this change's consumption state
        change.consumption = this.consumption
        return change
    }

    /**
     * True once either the position or the down change is consumed, including through a copy
     * sharing this state.
     */
    val isConsumed: Boolean
        get() = this.consumption.isPositionChangeConsumed() || this.consumption.isDownChangeConsumed()


    /**
     * Positions and the scroll delta are Longs formatted through PointerFormat.positionToString,
     * and the type goes through PointerTypes.
     */
    override fun toString(): String {
        return "PointerInputChange(id=" +
                "${this.id}, " +
                "uptimeMillis=" + this.uptimeMillis + ", " +
                "position=" + PointerFormat.positionToString(this.position) + ", " +
                "pressed=" + this.pressed + ", " +
                "pressure=" + this.pressure + ", " +
                "previousUptimeMillis=" + this.previousUptimeMillis + ", " +
                "previousPosition=" + PointerFormat.positionToString(this.previousPosition) + ", " +
                "previousPressed=" + this.previousPressed + ", " +
                "isConsumed=" + this.isConsumed + ", " +
                "type=" + PointerTypes.typeToString(this.type) + ", " +
                "historical=" + this.historical + "," +
                "scrollDelta=" + PointerFormat.positionToString(this.scrollDelta) + ")"
    }
}
