package org.nordatra.appBlock

import android.app.Application
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.appcompat.widget.Toolbar
import androidx.test.core.app.ApplicationProvider
import com.prirofen.appBlocker.presentation.service.GuardService
import io.reactivex.Observable
import java.lang.reflect.Proxy
import java.util.Date
import kotlinx.coroutines.runBlocking
import localbackend.LocalBackend
import localbackend.LockStatusState
import localbackend.lockStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowUsageStatsManager
import org.robolectric.shadows.ShadowWindowManagerImpl
import org.robolectric.util.ReflectionHelpers
import unnamed.AnalyticsTracker
import unnamed.AntiRemovalFeatureProvider
import unnamed.AntiRemovalInteractor
import unnamed.AppBlockStarter
import unnamed.AppConfig
import unnamed.AppLockRepository
import unnamed.AppUsageMonitor
import unnamed.GuardManager
import unnamed.PermissionChecker2
import unnamed.UserSession
import unnamed.newProcessWorkManager
import unnamed.UserStorage

/** App blocking: window events and the device monitor show the guard of what the parent locked. */
@RunWith(RobolectricTestRunner::class)
class AppBlockJobsTest {

    private lateinit var backend: LocalBackend
    private lateinit var service: AppAccessibilityService
    private val koin get() = GlobalContext.get()
    private val context get() = ApplicationProvider.getApplicationContext<Application>()

    /** Parts that other areas bind (permission state, anti-removal, build names): every permission held, plain names. */
    private inline fun <reified T> granted(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            when (method.returnType) {
                Boolean::class.javaPrimitiveType -> true
                Observable::class.java -> Observable.empty<Any>()
                String::class.java -> "Child"
                else -> null
            }
        } as T

    @Before
    fun setUp() = runBlocking {
        backend = LocalBackend().start()
        newProcessWorkManager()
        koin.get<UserStorage>().saveUser(UserSession(id = "child-1", token = "tok"))
        loadKoinModules(module {
            single { granted<PermissionChecker2>() }
            single { granted<AppConfig>() }
            single { granted<AntiRemovalFeatureProvider>() }
            single { granted<AntiRemovalInteractor>() }
        })
        backend.lockStatus.locks["tok"] = LockStatusState.Lock(lockedApps = listOf("com.example.game"))
        koin.get<AppLockRepository>().forceUpdateLockStatus()
        // the system binds the accessibility service; the app's starter starts the blocker once the permissions are held
        service = Robolectric.buildService(AppAccessibilityService::class.java).create().get()
        ReflectionHelpers.callInstanceMethod<Unit>(service, "onServiceConnected")
        val starter = koin.get<AppBlockStarter>()
        repeat(100) { if (!starter.isStarted()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        assertTrue(starter.isStarted())
        while (shadowOf(context).nextStartedService != null) Unit
    }

    @After
    fun tearDown() {
        backend.shutdown()
        stopKoin()
    }

    private fun windowOf(packageName: String) = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED).apply {
        this.packageName = packageName
        className = "android.app.Activity"
    }

    /** The guard that was started, if one was, within a few seconds. */
    private fun startedGuard(): Intent? {
        repeat(400) {
            shadowOf(context).nextStartedService?.takeIf { it.component?.className == GuardService::class.java.name }?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    private fun View.titles(): List<String> = when (this) {
        is Toolbar -> listOf(title.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).titles() }
        else -> emptyList()
    }

    @Test
    fun lockedAppShowsTheGuardAllowedAppDoesNot() {
        service.onAccessibilityEvent(windowOf("com.example.maps"))
        assertNull(startedGuard())

        service.onAccessibilityEvent(windowOf("com.example.game"))
        val guard = Robolectric.buildService(GuardService::class.java, startedGuard()).create().startCommand(0, 1).get()
        val overlay = Shadow.extract<ShadowWindowManagerImpl>(guard.getSystemService(Context.WINDOW_SERVICE)).views.single()
        assertEquals(listOf(context.getString(R.string.guard_app_locked, "com.example.game")), overlay.titles())
        guard.onDestroy()
    }

    @Test
    fun accessibilitySettingsWarnAtMostOnceIn45Seconds() {
        val settings = {
            windowOf("com.android.settings").apply { className = "com.android.settings.accessibility.AccessibilitySettings" }
        }
        service.onAccessibilityEvent(settings())
        assertEquals(BlockState.Warning, startedGuard()!!.getSerializableExtra("guardContextExtra"))
        service.onAccessibilityEvent(settings())
        assertNull(startedGuard())
    }

    @Test
    fun settingsGuardsSendTheirClosedEventWhenTheyClose() {
        val events = mutableListOf<Any?>()
        ReflectionHelpers.setField(koin.get<GuardManager>(), "analyticsTracker", Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsTracker::class.java)) { _, method, args ->
            if (method.name == "logEvent") events += args[0]
            null
        })
        val label = context.applicationInfo.loadLabel(context.packageManager)
        for ((event, name) in listOf(
            windowOf("com.android.settings").apply { className = "com.android.settings.accessibility.AccessibilitySettings" } to "system_revoked_special_permissions_screen",
            windowOf("com.android.settings").apply { text.add("Delete $label") } to "system_settings_deletion_tried_screen",
        )) {
            service.onAccessibilityEvent(event)
            val guard = Robolectric.buildService(GuardService::class.java, startedGuard()).create().startCommand(0, 1).get()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(name, events.last())
            Shadow.extract<ShadowWindowManagerImpl>(guard.getSystemService(Context.WINDOW_SERVICE)).views.last().findViewById<View>(R.id.button)!!.performClick()
            assertEquals(name + "_closed", events.last())
        }
    }

    @Test
    fun monitorFindsThePhoneLockReached() = runBlocking {
        backend.lockStatus.locks["tok"] = LockStatusState.Lock(lockedUntil = Date(System.currentTimeMillis() + 5_400_000))
        koin.get<AppLockRepository>().forceUpdateLockStatus()
        val usageStats = context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        // a second ago: the usage query's window ends just before the current millisecond
        shadowOf(usageStats).addEvent(
            ShadowUsageStatsManager.EventBuilder.buildEvent().setPackage("com.example.maps")
                .setTimeStamp(System.currentTimeMillis() - 1_000).setEventType(UsageEvents.Event.MOVE_TO_FOREGROUND).build()
        )

        AppUsageMonitor().check(context)
        val intent = startedGuard()!!
        assertEquals("com.example.maps", (intent.getSerializableExtra("guardContextExtra") as BlockState.PhoneLocked).packageName)
        // the guard counts the lock down: 1 h 29 min and some seconds are left
        val guard = Robolectric.buildService(GuardService::class.java, intent).create().startCommand(0, 1).get()
        val overlay = Shadow.extract<ShadowWindowManagerImpl>(guard.getSystemService(Context.WINDOW_SERVICE)).views.single()
        assertEquals(listOf(context.getString(R.string.guard_hours_minutes_left, 1, 29)), overlay.titles())
        guard.onDestroy()
    }
}
