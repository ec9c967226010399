/*
 * Holds the changing state of one animation run toward a fixed target value. The current value and
 * the running flag live in MutableValue holders, while the velocity, the last frame time and the
 * offset time are plain fields. Callers update currentValue, velocityVector and the frame times as
 * frames advance. cancel() clears the running flag and then invokes the onCancel callback.
 */
package unnamed

internal class AnimationState<T, V : AnimationVector>(
    initialValue: T,
    private val typeConverter: TwoWayConverter<T, V>,
    initialVelocityVector: V,
    lastFrameTimeNanos: Long,
    private val targetValue: T,
    startTimeNanos: Long,
    isRunning: Boolean,
    private val onCancel: ResultProvider<Unit>
) {
    public val startTimeNanos: Long

    private val valueState: MutableValue<T> = mutableValueOf(initialValue)


    private val runningState: MutableValue<Boolean> = mutableValueOf(isRunning)

    public var velocityVector: V = initialVelocityVector.copy()
        set(value) {
            field = value
        }

    internal var lastFrameTimeNanos: Long = lastFrameTimeNanos
        internal set(value) {
            field = value
        }

    // Long.MIN_VALUE marks a time that has not been set yet
    internal var offsetTimeNanos: Long = Long.MIN_VALUE
        internal set(value) {
            field = value
        }

    public val convertedValue: T
        get() = typeConverter.convertFromVector(velocityVector)


    public val isRunning: Boolean
        get() = runningState.value

    public fun cancel() {
        // The running flag is cleared before onCancel runs, so the callback already sees isRunning
        // as false.
        setRunning(false)
        onCancel()
    }

    init {
        this.startTimeNanos = startTimeNanos
    }


    public var currentValue: T
        get() = valueState.value
        set(value : T) {
            valueState.value = value
        }


    public fun setRunning(value: Boolean) {
        runningState.value = value
    }
}
