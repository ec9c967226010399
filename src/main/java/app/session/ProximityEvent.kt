/*
 * An indexed, dated proximity reading; index and date are forwarded to IndexedEvent, and toString
 * labels it Proximity.
 */
package app.session

import java.util.Date

data class ProximityEvent(
    override val index: Long, override val date: Date, val proximity: Float
) : IndexedEvent(index, date) {

    override fun toString(): String {
        return "Proximity(index=$index, date=$date, proximity=$proximity)"
    }
}
