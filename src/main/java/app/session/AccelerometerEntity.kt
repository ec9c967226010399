/*
 * One accelerometer sample at a position within a session, with x, y and z values and an optional
 * location link.
 */
package app.session

import java.util.Date

data class AccelerometerEntity(
    val id: Long,
    val index: Long,
    val locationId: Long?,
    val sessionId: Long,
    val date: Date,
    val x: Float,
    val y: Float,
    val z: Float
) : Entity<Accelerometer2>
