/*
 * Holds one battery reading tied to a session and optionally a location; data-class equality
 * compares all seven constructor values.
 */
package app.session

import java.util.Date

data class BatteryEntity(val id: Long,
                                  val index: Long,
                                  val locationId: Long?,
                                  val sessionId: Long,
                                  val date: Date,
                                  val isCharging: Boolean,
                                  val level: Int) : Entity<BatteryEvent>
