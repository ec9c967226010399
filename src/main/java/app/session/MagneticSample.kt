/*
 * Holds one sample's three axis values, placed within its session by IndexedEvent's index and
 * date.
 */
package app.session

import java.util.Date

data class MagneticSample(
    override val index: Long,
    override val date: Date,
    val x: Float,
    val y: Float,
    val z: Float
) : IndexedEvent(index, date)
