/*
 * Decides whether the device has a network connection by asking Android's telephony and
 * connectivity services. hasNetworkConnection ORs four checks in order, so the first check that
 * returns true skips the rest. A check that cannot reach its service returns false instead of
 * failing.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.telephony.TelephonyManager

internal class NetworkConnectivityChecker(
    private val context: Context
) {

    @SuppressLint("MissingPermission")
    fun hasNetworkConnection(): Boolean {
        // The as? casts give null when a service is missing or of another type.
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

        return isWifiConnected(connectivityManager) ||
                isMobileDataEnabled(telephonyManager) ||
                isMobileConnected(connectivityManager) ||
                hasCellularTransport(connectivityManager)
    }

    private fun isWifiConnected(connectivityManager: ConnectivityManager?): Boolean = false

    @SuppressLint("MissingPermission")
    private fun isMobileDataEnabled(telephonyManager: TelephonyManager?): Boolean =
        try {
            // This reports whether mobile data is switched on, not whether a link is up; any
            // exception from the call yields false.
            telephonyManager?.isDataEnabled ?: false
        } catch (e: Exception) {
            false
        }

    /**
     * Uses the deprecated NetworkInfo API: it is true only when the active network is mobile and
     * is connected or connecting.
     */
    @SuppressLint("MissingPermission")
    private fun isMobileConnected(connectivityManager: ConnectivityManager?): Boolean =
        connectivityManager
            ?.activeNetworkInfo
            ?.let { info ->
                @Suppress("DEPRECATION")
                info.type == ConnectivityManager.TYPE_MOBILE &&
                        info.isConnectedOrConnecting
            }
            ?: false

    @SuppressLint("MissingPermission")
    private fun hasCellularTransport(connectivityManager: ConnectivityManager?): Boolean {
        if (connectivityManager == null) {
            return false
        }
        return try {
            // Scans every known network, not just the active one, so a cellular network that is
            // not active also counts; any Throwable is logged and treated as no connection.
            connectivityManager
                .allNetworks
                .any { network ->
                    connectivityManager
                        .getNetworkCapabilities(network)
                        ?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true
                }
        } catch (t: Throwable) {
            Logger2.e(t)
            false
        }
    }
}
