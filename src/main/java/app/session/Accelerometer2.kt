/*
 * Holds one accelerometer reading as an indexed, dated event with its x, y and z values; toString
 * prints it as Accelerometer.
 */
package app.session

import java.util.Date

data class Accelerometer2(
    override val index: Long,
    override val date: Date,
    val x: Float,
    val y: Float,
    val z: Float
) : IndexedEvent(index, date) {
    override fun toString(): String {
        return "Accelerometer(index=$index, date=$date, x=$x, y=$y, z=$z)"
    }
}

/** The SDK also calls this reading Accelerometer. */
typealias Accelerometer = Accelerometer2
