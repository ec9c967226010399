/*
 * Records one indexed, dated illuminance reading as an event.
 */
package app.session

import java.util.Date

data class LightEntity(
        override val index: Long,
        override val date: Date,
        val illuminance: Float
) : IndexedEvent(index, date)
