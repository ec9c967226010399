/*
 * Fetches the Context from Koin on every call, so Koin must be started with a Context defined.
 * Returns false when there is no connectivity manager or no active network.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/** Whether the device has a connected network now (the app's Context from Koin). */
object NetworkStatus : KoinComponent {
    @Suppress("DEPRECATION")
    fun isOnline(): Boolean {
        val manager = get<Context>().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        return manager?.activeNetworkInfo?.isConnected == true
    }
}
