/*
 * Tests ChildSettingsFragment in a plain FragmentActivity, with two Koin bindings replaced.
 * setSetting records every call in sent, fails when refuse is set, and otherwise writes to the
 * stored user. The fragment's switches therefore show what storage holds when the screen is opened
 * again. The checks cover the initial switch states, the version line, a saved toggle read back by
 * a new host, and a refused toggle that flips back and shows a dialog. settle bridges the
 * presenter's IO work and its answer on the main looper.
 */
package org.nordatra.app.presentation.screens.childsettings

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowDialog
import unnamed.AuthenticationInteractor
import unnamed.WhitelistChildInteractor
import unnamed.R
import unnamed.UserSession
import unnamed.UserStorage

/**
 * The settings screen in a host activity, through the app's Koin. The test binds an auth
 * interactor that keeps the setting as the auth repository does (in the stored user) and refuses
 * when told to, and a whitelist that is on.
 */
@RunWith(RobolectricTestRunner::class)
class ChildSettingsFragmentTest {

    /**
     * Records every setSetting call in order, including refused ones, as key to value pairs.
     */
    private val sent = mutableListOf<Pair<String, String>>()
    /**
     * When true, setSetting still records the call but stores nothing and returns a failure.
     */
    private var refuse = false

    @Before
    fun setUp() {
        val storage = GlobalContext.get().get<UserStorage>()
        // disable_sound "0" means sound starts on. With no disable_stat entry, the statistics
        // switch starts off, as the first assertions expect.
        storage.saveUser(UserSession(id = "child-3", token = "t", settings = mapOf("disable_sound" to "0")))
        // Loaded after the app's modules, so later lookups of these two types get these objects.
        loadKoinModules(module {
            single<AuthenticationInteractor> {
                object : AuthenticationInteractor {
                    override val signals: Flow<Unit> = emptyFlow()
                    /**
                     * Members the screen should not call throw at once, so an unexpected call
                     * fails the case loudly.
                     */
                    override suspend fun register() = error("not used")
                    override suspend fun saveCredential(key: String, value: String) = error("not used")
                    override suspend fun updateToken(token: String) = error("not used")
                    override suspend fun reloadUser(token: String) = error("not used")
                    override suspend fun setStandardSettingsPack() = error("not used")
                    override suspend fun getAuthorizedUser(reason: String): Result<UserSession> = error("not used")
                    override suspend fun setSetting(key: String, value: String): Result<Unit> {
                        sent += key to value
                        if (refuse) return Result.failure(Exception("refused"))
                        // Only an accepted change is written to the stored user, which is where a
                        // reopened screen reads it.
                        storage.updateSetting(key, value)
                        return Result.success(Unit)
                    }
                }
            }
            single<WhitelistChildInteractor> {
                object : WhitelistChildInteractor {
                    /**
                     * Each call returns a new flow that holds true, so the whitelist always reads
                     * as on.
                     */
                    override fun getWhitelistState(): StateFlow<Boolean> = MutableStateFlow(true)
                    override fun isWhitelisted() = error("not used")
                    override fun enable() = error("not used")
                    override fun hasCallPermissions() = error("not used")
                    override suspend fun setHandledCall(contactName: String?, isBlocked: Boolean) = error("not used")
                    override fun init() = error("not used")
                    override suspend fun updateWhitelist() = error("not used")
                }
            }
        })
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun theStatisticsToggleIsSavedAndReadBackAndARefusalTurnsItBack() {
        var root = open()
        assertTrue(root.findViewById<SwitchCompat>(R.id.soundToggle)!!.isChecked)
        assertFalse(root.findViewById<SwitchCompat>(R.id.statToggle)!!.isChecked)
        assertEquals("ID: child-3 | Version 2.8.93-google (2008930)", root.findViewById<TextView>(R.id.versionView)!!.text.toString())
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.contentView)!!.visibility)

        // Turning statistics on sends disable_stat "0", the inverse of the switch.
        root.findViewById<SwitchCompat>(R.id.statToggle)!!.performClick()
        settle { sent.isNotEmpty() }
        assertEquals(listOf("disable_stat" to "0"), sent)
        // A new host and fragment read the setting only from storage, which proves it was saved
        // and not just left checked on screen.
        root = open()
        assertTrue(root.findViewById<SwitchCompat>(R.id.statToggle)!!.isChecked)

        refuse = true
        // Turning sound off sends disable_sound "1". The refusal must put the switch back to
        // checked and show an error dialog.
        root.findViewById<SwitchCompat>(R.id.soundToggle)!!.performClick()
        settle { ShadowDialog.getLatestDialog() != null }
        assertEquals("disable_sound" to "1", sent.last())
        assertTrue(root.findViewById<SwitchCompat>(R.id.soundToggle)!!.isChecked)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    /**
     * Each call builds a new activity, so the fragment starts from storage with no state left from
     * an earlier view.
     */
    private fun open(): View {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, ChildSettingsFragment.newInstance()).commitNow()
        return activity.findViewById(android.R.id.content)!!
    }

    // the presenter saves on the IO dispatcher and answers the view on the main looper
    private fun settle(done: () -> Boolean) {
        // 200 polls of 10 ms each, roughly 2 s. It returns silently on timeout, and the assertions
        // report the failure.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }
}
