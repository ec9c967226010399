/*
 * Returns the shorter way round between two angles in degrees by wrapping each negative signed
 * difference up by 360 and keeping the smaller result.
 */
package app.session

import kotlin.math.min

object AngleHelper {

    /**
     * Distance in degrees between two angles; 0..180 for angles in 0..360.
     */
    fun angleDistance(angle1: Float, angle2: Float): Float {
        val dL = angle1 - angle2
        val dR = angle2 - angle1

        val dist1 = if (dL < 0) {
            dL + 360
        } else {
            dL
        }
        val dist2 = if (dR < 0) {
            dR + 360
        } else {
            dR
        }

        // For 10 and 350, dL is -340 and wraps to 20, while dR is 340, so the result is 20.
        return min(dist1, dist2)

    }

}
