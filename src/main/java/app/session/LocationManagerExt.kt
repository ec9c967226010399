package app.session

import android.location.LocationManager

/**
 * True when the GPS provider is switched on; a missing manager counts as off.
 */
fun isGpsEnabled(locationManager: LocationManager?): Boolean =
    locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true
