/*
 * Reports whether Google Play services are usable on this device; only a SUCCESS result code gives
 * true, and any other code gives false.
 */
package app.session

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

object PlayServicesChecker {
    fun isAvailable(context: Context): Boolean {
        val resultCode = GoogleApiAvailability.getInstance()
            .isGooglePlayServicesAvailable(context)
        return resultCode == ConnectionResult.SUCCESS
    }
}
