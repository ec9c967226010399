/*
 * Answers location-source permission requests from the LocationManager's provider list and enabled
 * state, without asking the user. A provider counts as disabled only when it is present and not
 * enabled, so a device without that provider never counts it as disabled.
 */
package unnamed

import android.content.Context
import android.location.LocationManager

class LocationSourcesChecker2(
    private val context: Context
) : PermissionRequester {

    private fun isGpsProviderPresent(): Boolean {
        return (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).allProviders
                .run { contains(LocationManager.GPS_PROVIDER) }
    }

    private fun isNetworkProviderPresent(): Boolean {
        return (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).allProviders
                .run { contains(LocationManager.NETWORK_PROVIDER) }
    }

    private fun isGpsDisabled(): Boolean = isGpsProviderPresent() && !isGpsEnabled()

    private fun isGpsEnabled(): Boolean =
        (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).run {
            // If isProviderEnabled throws, the provider counts as not enabled, so a present
            // provider whose check fails is reported as disabled.
            allProviders.contains(LocationManager.GPS_PROVIDER) && try {
                isProviderEnabled(LocationManager.GPS_PROVIDER)
            } catch (e: Exception) {
                false
            }
        }

    private fun isNetworkDisabled(): Boolean = isNetworkProviderPresent() && !isNetworkEnabled()

    private fun isNetworkEnabled(): Boolean =
        (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).run {
            allProviders.contains(LocationManager.NETWORK_PROVIDER) && try {
                isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            } catch (e: Exception) {
                false
            }
        }

    override fun requestPermission(permission: PermissionType): PermissionState {
        val isNetworkDisabled = isNetworkDisabled()
        val isGpsDisabled = isGpsDisabled()
        // For the network type the answer is Forbidden only when the network provider is disabled
        // and GPS is not. For example, network off with GPS on gives Forbidden, and both off gives
        // Granted.
        return if (permission == PermissionType.LocationSourcesNetwork) {
            if (!isNetworkDisabled && !isGpsDisabled) {
                PermissionState.Granted
            } else if (isGpsDisabled) {
                PermissionState.Granted
            } else {
                PermissionState.Forbidden
            }
        } else {
            // Any other type is Forbidden only when both providers are disabled, so a device that
            // has neither provider gets Granted.
            if (isNetworkDisabled && isGpsDisabled) {
                PermissionState.Forbidden
            } else {
                PermissionState.Granted
            }
        }
    }
}
