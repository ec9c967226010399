/*
 * Stores one gyroscope x, y, z sample tied to a required session and an optional location.
 */
package app.session

import java.util.Date

data class GyroscopeEntity(
    val id: Long,
    val index: Long,
    val locationId: Long?,
    val sessionId: Long,
    val date: Date,
    val x: Float,
    val y: Float,
    val z: Float
) : Entity<GyroscopeSample>
