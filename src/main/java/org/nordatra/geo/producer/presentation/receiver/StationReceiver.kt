package org.nordatra.geo.producer.presentation.receiver

import android.content.Intent
import android.location.Location
import app.session.BaseStationReceiver
import unnamed.StationUpdatesResult

class StationReceiver : BaseStationReceiver() {

    override fun getLocation(intent: Intent): Location? {
        // A missing result or one flagged with an error gives null instead of a location.
        return StationUpdatesResult.fromIntent(intent)?.takeIf { it.hasError().not() }?.location()
    }
}
