/*
 * Hosts the fragment in a bare FragmentActivity, clicks its primary button and inspects the next
 * activity the application was asked to start.
 */
package org.nordatra.nogoogleservices.presentation

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.nordatra.app.R
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The no-Google-services notice: its main button sends the user to Google Play services in the store. */
@RunWith(RobolectricTestRunner::class)
class NoGoogleServicesFragmentTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun installOpensPlayServicesInTheStore() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow attaches the fragment synchronously, so its view exists for findViewById.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, NoGoogleServicesFragment()).commitNow()

        activity.findViewById<View>(R.id.primaryButton)!!.performClick()

        // nextStartedActivity takes the next recorded intent off the application shadow and
        // returns null if none was started, which fails at the next line.
        val started = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("market://details?id=com.google.android.gms", started.dataString)
    }
}
