/*
 * Holds one gyroscope reading, an x, y, z float triple tied to the index and date that
 * IndexedEvent carries.
 */
package app.session

import java.util.Date

data class Gyroscope(
    override val index: Long,
    override val date: Date,
    val x: Float,
    val y: Float,
    val z: Float
) : IndexedEvent(index, date) {
    override fun toString(): String {
        return "Gyroscope(index=$index, date=$date, x=$x, y=$y, z=$z)"
    }
}

/** The SDK also calls this reading GyroscopeSample. */
typealias GyroscopeSample = Gyroscope
