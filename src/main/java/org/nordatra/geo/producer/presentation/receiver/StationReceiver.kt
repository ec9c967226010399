/*
 * Gives the base receiver the location that triggered a geofence event, or null when the intent
 * holds no event or the event reports an error.
 */
package org.nordatra.geo.producer.presentation.receiver

import android.content.Intent
import android.location.Location
import app.session.BaseStationReceiver
import com.google.android.gms.location.GeofencingEvent

class StationReceiver : BaseStationReceiver() {

    override fun getLocation(intent: Intent): Location? {
        return GeofencingEvent.fromIntent(intent)?.takeIf { it.hasError().not() }?.triggeringLocation
    }
}
