/*
 * Checks the activation lifecycle through ActivationProvider, as ProducerRegistry drives it. A
 * freshly inserted producer id reads as activating, and any other id as activated to another
 * producer. A query with the activation selection returns the JWT the LocalBackend issued and
 * moves the state to activated, and a delete deactivates it. The SDK has to be initialised and the
 * provider set up with this package as caller before ProducerRegistry is used.
 */
package org.nordatra.geo.producer.presentation.provider

import android.app.Application
import android.app.Notification
import androidx.test.core.app.ApplicationProvider
import app.session.SdkHolder
import app.session.SessionComponents
import localbackend.LocalBackend
import localbackend.geo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.NotificationConfig
import unnamed.ProducerRegistry
import unnamed.ProducerState
import unnamed.SuspendActions

/** The app activates and deactivates tracking through the SDK's provider, as ProducerRegistry calls it. */
@RunWith(RobolectricTestRunner::class)
class ActivationProviderTest {
    /** This test's own producer: an earlier test's SDK, still reconnecting, can't take its socket. */
    private val producer = "producer-" + java.util.UUID.randomUUID()


    /**
     * Started while the test instance is built, so the activation query can reach it; tearDown
     * shuts it down and stops Koin.
     */
    private val backend = LocalBackend().start()

    @After
    fun tearDown() {
        backend.shutdown()
        stopKoin()
    }

    @Test
    fun producerIdInsertedThenActivatedReadAndDeactivated() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val actions = object : SuspendActions {
            override suspend fun onRealTimeOn() = Unit
            override suspend fun onStop() = Unit
            override suspend fun onPause() = Unit
            override suspend fun onResume() = Unit
        }
        SdkHolder.init(context, SessionComponents(actions, {}, NotificationConfig(7, Notification())))
        // Registered under the authority packageName.ActivationProvider, which the content URI
        // below also uses.
        val provider = Robolectric.setupContentProvider(ActivationProvider::class.java, "${context.packageName}.ActivationProvider")
        // The provider sees this package as its caller, the same as the app calling through
        // ProducerRegistry.
        shadowOf(provider).setCallingPackage(context.packageName)

        // the id alone is stored: activating until the SDK registers it
        ProducerRegistry.insertProducerId(context, producer)
        assertEquals(ProducerState.ACTIVATING, ProducerRegistry.readProducerState(context, producer))
        assertEquals(ProducerState.ACTIVATED_TO_ANOTHER_PRODUCER_ID, ProducerRegistry.readProducerState(context, "producer-2"))

        // synchronous activation registers the device and hands out the server's JWT
        val uri = android.net.Uri.parse("content://${context.packageName}.ActivationProvider")
        // The JWT is in column 0 of the first row; use closes the cursor, and !! fails the test if
        // the query returns no cursor.
        val jwt = context.contentResolver.query(uri, null, "SelectionActivation", arrayOf(producer), null)!!
            .use { it.moveToFirst(); it.getString(0) }
        // getValue throws if the backend holds no token for this producer, so the test also fails
        // if activation never reached the server.
        assertEquals(backend.geo.tokens.getValue(producer), jwt)
        assertEquals(ProducerState.ACTIVATED, ProducerRegistry.readProducerState(context, producer))

        context.contentResolver.delete(uri, null, null)
        assertEquals(ProducerState.DEACTIVATED, ProducerRegistry.readProducerState(context, producer))
    }
}
