/*
 * Reads the fix that a passive location broadcast carries, and supplies it and the session's
 * action name to BasePassiveFusedReceiver through overrides. The extra is looked up with the typed
 * call on Android 13 and newer and with the older untyped call below that.
 */
package org.nordatra.geo.producer.presentation.receiver

import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Build
import app.session.BasePassiveFusedReceiver

/**
 * Passive LocationManager updates on the WorkManager path (PassiveLocationManager): the location
 * rides in the broadcast's "location" extra and starts a session as "ActionPassive".
 */
class PassiveReceiver : BasePassiveFusedReceiver() {

    override val action: String = "ActionPassive"

    /**
     * Returns null when the broadcast has no location extra.
     */
    override fun parseLocation(intent: Intent): Location? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The class-typed getParcelableExtra exists from API 33 on. It returns null when the
            // extra is missing or is not a Location.
            intent.getParcelableExtra(LocationManager.KEY_LOCATION_CHANGED, Location::class.java)
        } else {
            // Below API 33 only the untyped lookup exists, so its deprecation warning is silenced
            // here.
            @Suppress("DEPRECATION")
            intent.getParcelableExtra(LocationManager.KEY_LOCATION_CHANGED)
        }
}
