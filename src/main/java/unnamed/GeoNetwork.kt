/*
 * Builds the SDK's network objects in dependency order and shares single instances among them. One
 * TrueDateRepository feeds the HTTP client, the credential repository and the socket interactor.
 * One CredentialRepository backs both the exposed CredentialAdapter and the socket interactor.
 * Callers see only the narrowed types TrueDateProvider, CredentialDataSource and SocketRepository.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import geo.socket.AppSignatureProvider
import geo.socket.ConnectionOptionsProvider
import geo.socket.CredentialAdapter
import geo.socket.CredentialDataSource
import geo.socket.CredentialRepository
import geo.socket.HttpClientRepository
import geo.socket.SocketInteractor
import geo.socket.SocketRepository
import geo.socket.TrueDateRepository

/**
 * The tracking SDK's network side: the server-corrected clock, the producer credentials (external
 * id and JWT, registered over REST) and the websocket rooms. Base URLs come from the connection
 * options.
 */
class GeoNetwork(
    context: Context,
    sharedPreferences: SharedPreferences,
    connectionOptionsProvider: ConnectionOptionsProvider,
) {
    /**
     * Properties initialize top to bottom and each later one uses those above it, so they must
     * stay declared above their users.
     */
    private val trueDateRepository = TrueDateRepository(sharedPreferences)
    private val httpClientRepository = HttpClientRepository(context, connectionOptionsProvider, trueDateRepository)
    private val credentialRepository = CredentialRepository(
        sharedPreferences,
        connectionOptionsProvider,
        httpClientRepository,
        AppSignatureProvider(context),
    )

    val trueDateProvider: TrueDateProvider = trueDateRepository

    val producerApi: CredentialDataSource = CredentialAdapter(credentialRepository)

    val socketRepository: SocketRepository = SocketInteractor(
        connectionOptionsProvider,
        trueDateRepository,
        credentialRepository,
        httpClientRepository,
    )
}
