package unnamed

/**
 * Interface for some ReadableValue that allows retrieving its int value without using boxed types.
 */
internal interface IntValueSource : ReadableValue<Int> {
    /**
     * Must return the same value this ReadableValue exposes, as a primitive int with no boxing.
     */
    fun getIntValue(): Int
}
