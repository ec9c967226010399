/*
 * Builds a GeoNetwork from the context, the SharedPreferences held by the given storage, and the
 * connection options, and keeps no state.
 */
package app.session

import android.content.Context
import unnamed.GeoNetwork

class NetworkOptionsFactory {

    fun createNetworkMonitor(
        context: Context,
        storage: GeoProducerPreferences,
        connectionOptionsInteractor: ConnectionOptions
    ): GeoNetwork =
        GeoNetwork(
            context, storage.sharedPreferences, connectionOptionsInteractor
        )
}
