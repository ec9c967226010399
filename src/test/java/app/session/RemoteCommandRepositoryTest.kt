package app.session

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import geo.socket.SocketCommandType
import geo.socket.UserRole
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import localbackend.LocalBackend
import localbackend.geo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import unnamed.GeoServerUrlProvider
import zaldatia.ConfigAndroid
import zaldatia.ConnectionConfig
import zaldatia.SessionConfig

/** Commands the server pushes over the socket reach the session as its events, and a configuration is applied. */
@RunWith(RobolectricTestRunner::class)
class RemoteCommandRepositoryTest {

    private val backend = LocalBackend().start()

    @After
    fun tearDown() {
        backend.shutdown()
        stopKoin()
    }

    @Test
    fun pushedConfigurationAndCommandsArrive() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val storage = GeoProducerPreferences(context)
        val configurations = ConfigurationRepository(storage)
        val headers = object : RoleMapProvider {
            override suspend fun getRoleMap(role: UserRole) = emptyMap<String, String>()
        }
        val options = ConnectionOptions("1.0", GeoServerUrlProvider(), headers, configurations)
        val network = NetworkOptionsFactory().createNetworkMonitor(context, storage, options)
        network.producerApi.create("producer-1", sync = false)
        backend.geo.configure(
            ConfigAndroid.newBuilder()
                .setConnectionConfig(ConnectionConfig.newBuilder().setStartDelay(1_500L))
                .setSessionConfig(SessionConfig.newBuilder().setStoreTime(86_400_000L))
                .build().toByteArray()
        )

        val events = RemoteCommandRepository(network.socketRepository).observe().replay().autoConnect()
        assertEquals(SessionEvent.Connected, events.blockingFirst())
        val changed = events.ofType(SessionEvent.ConfigurationsChanged::class.java).blockingFirst()
        configurations.update(changed)
        assertEquals(1_500L, configurations.observeConnectionConfiguration().first().startDelay)
        assertEquals(86_400_000L, ConfigurationRepository(storage).observeSessionConfiguration().first().storeTimeValue)

        assertTrue(backend.geo.push("producer-1", SocketCommandType.GIVE_ME_DEBUG_INFO))
        assertEquals(SessionEvent.DebugInfo, events.filter { it == SessionEvent.DebugInfo }.blockingFirst())
    }
}
