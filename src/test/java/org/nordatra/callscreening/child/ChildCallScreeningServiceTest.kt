/*
 * Drives ChildCallScreeningService under Robolectric against a LocalBackend started for each test.
 * Each test also has a signed-in child session, granted contacts and phone-state permissions, and
 * a contacts provider that knows one number. enableWhitelist adds the session's token to the
 * backend's whitelist set and runs the interactor's updateWhitelist, so the local preference turns
 * on before any call is screened. screen builds a fresh service, hands it one incoming call and
 * reads back the response that the shadow captured. tearDown shuts the backend and stops Koin, so
 * every test resolves its objects from a new graph.
 */
package org.nordatra.callscreening.child

import android.Manifest
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.telecom.Call
import android.telecom.CallScreeningService
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import localbackend.LocalBackend
import localbackend.appBlock
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.CallDetailsBuilder
import org.robolectric.shadows.ShadowCallScreeningService
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers
import org.nordatra.callscreening.child.whitelist.domain.WhitelistCallsWorker
import unnamed.AuthenticationInteractor
import unnamed.PermissionChecker2
import unnamed.UserSession
import unnamed.newProcessWorkManager
import unnamed.UserStorage
import unnamed.WhitelistChildInteractorImpl
import unnamed.WhitelistPreferences

/** Call screening: the whitelist comes from the stand-in server, callers outside it are rejected. */
@RunWith(RobolectricTestRunner::class)
class ChildCallScreeningServiceTest {

    /** The phone's contacts: one saved number. */
    class Contacts : ContentProvider() {
        override fun onCreate() = true
        /**
         * Every query gets a cursor over the requested projection, but only a URI whose last
         * segment is exactly +15550100 gets a row, so any other number looks unknown.
         * Uri.lastPathSegment returns the decoded segment, so a segment written as %2B15550100
         * matches too.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor =
            MatrixCursor(projection).apply { if (uri.lastPathSegment == "+15550100") addRow(arrayOf("Mum")) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    private lateinit var backend: LocalBackend
    /**
     * This is a getter, so GlobalContext is read on every access and never holds a graph from an
     * earlier test.
     */
    private val koin get() = GlobalContext.get()
    private val context get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        backend = LocalBackend().start()
        newProcessWorkManager()
        // enableWhitelist later adds this token to the backend's whitelistEnabled set, so the two
        // values must stay equal.
        koin.get<UserStorage>().saveUser(UserSession(id = "child-1", token = "tok"))
        shadowOf(context).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE)
        // Registering under the com.android.contacts authority sends contact lookups for that
        // authority to Contacts.
        Robolectric.buildContentProvider(Contacts::class.java).create(ProviderInfo().apply { authority = "com.android.contacts" })
    }

    @After
    fun tearDown() {
        backend.shutdown()
        stopKoin()
    }

    private fun screen(number: String, handle: Uri = Uri.parse("tel:$number")): CallScreeningService.CallResponse {
        // A new service is built for each call, so screened calls share only what persists in
        // preferences and WorkManager.
        val service = Robolectric.buildService(ChildCallScreeningService::class.java).create().get()
        val details = CallDetailsBuilder.newBuilder().setHandle(handle)
            .setCallDirection(Call.Details.DIRECTION_INCOMING).build()
        service.onScreenCall(details)
        // The shadow keeps the last respondToCall input as an Optional, and get() throws if the
        // service never responded, so a call left unanswered fails the test.
        return Shadow.extract<ShadowCallScreeningService>(service).lastRespondToCallInput.get().callResponse
    }

    /**
     * This reads the reject flag by calling the getRejectCall getter through reflection. The
     * Boolean return type fixes the cast of the result.
     */
    private fun CallScreeningService.CallResponse.rejected(): Boolean = ReflectionHelpers.callInstanceMethod(this, "getRejectCall")

    private fun enableWhitelist() = runBlocking {
        // The backend keys the flag by token, so only the session saved in setUp sees the
        // whitelist as on.
        backend.appBlock.whitelistEnabled += "tok"
        // the interactor as the app binds it; the sign-in and permission parts are not on this path
        val unused = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AuthenticationInteractor::class.java, PermissionChecker2::class.java)) { _, _, _ -> error("unused") }
        // The assertion that follows shows that the backend's flag reached WhitelistPreferences
        // before any call is screened.
        WhitelistChildInteractorImpl(unused as AuthenticationInteractor, koin.get(), koin.get(), unused as PermissionChecker2, koin.get()).updateWhitelist()
        assertTrue(koin.get<WhitelistPreferences>().isWhitelistEnabled)
    }

    @Test
    fun whitelistFromTheServerRejectsUnknownCallersOnly() {
        enableWhitelist()

        // With the whitelist on, the unknown number is rejected and the saved contact passes.
        // Passing also stores the contact's name under PREF_LAST_CALLER_NAME.
        assertTrue(screen("+15550199").rejected())
        assertFalse(screen("+15550100").rejected())
        // The file name packageName + "_preferences" with mode 0 is the file that
        // PreferenceManager's default preferences use.
        assertEquals("Mum", context.getSharedPreferences(context.packageName + "_preferences", 0).getString("PREF_LAST_CALLER_NAME", null))
        // both calls are handed on to be reported
        assertEquals(2, WorkManager.getInstance(context).getWorkInfosByTag(WhitelistCallsWorker::class.java.name).get().size)
    }

    @Test
    fun aContactsInternationalNumberPassesAsTelecomEncodesIt() {
        enableWhitelist()
        // Telecom builds the handle with fromParts, which writes the plus as %2B
        assertFalse(screen("+15550100", Uri.fromParts("tel", "+15550100", null)).rejected())
    }

    @Test
    fun everyCallPassesWhileTheWhitelistIsOff() {
        // Without enableWhitelist the preference stays off, so even a number that Contacts does
        // not know is allowed.
        assertFalse(screen("+15550199").rejected())
    }
}
