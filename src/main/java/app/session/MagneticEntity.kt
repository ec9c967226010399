/*
 * Stores one magnetic sample's x, y and z values, with its session id and optional location id.
 */
package app.session

import java.util.Date

data class MagneticEntity(
    val id: Long,
    val index: Long,
    val locationId : Long?,
    val sessionId : Long,
    val date : Date,
    val x : Float,
    val y:Float,
    val z:Float
):Entity<MagneticSample>
