/*
 * Gives the base receiver the last location from a fused-location broadcast, or null when the
 * intent carries no LocationResult.
 */
package org.nordatra.geo.producer.presentation.receiver

import android.content.Intent
import android.location.Location
import app.session.BasePassiveFusedReceiver
import com.google.android.gms.location.LocationResult

class PassiveFusedReceiver : BasePassiveFusedReceiver() {

    override fun parseLocation(intent: Intent): Location? {
        return LocationResult.extractResult(intent)?.lastLocation
    }
}
