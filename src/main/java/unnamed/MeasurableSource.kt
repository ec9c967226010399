/*
 * Extends Source with a duration in milliseconds and an integer size.
 */
package unnamed

interface MeasurableSource : Source {
    val durationMillis: Long
    val size: Int
}
