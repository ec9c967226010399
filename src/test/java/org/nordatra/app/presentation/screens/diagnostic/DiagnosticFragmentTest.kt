/*
 * Checks DiagnosticFragment's support report. Logs are saved, the fragment is opened for user
 * child-7, and tapping send must start an ACTION_SEND email intent. That intent must carry a
 * FileProvider URI to a zip in the cache's diagnostic folder. The zip's first entry is read back
 * as CSV to check the header and the quoting of a message that holds a comma and quotes. Rx IO and
 * main-thread schedulers are trampolined, so the export finishes before the click returns.
 */
package org.nordatra.app.presentation.screens.diagnostic

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Date
import java.util.zip.ZipInputStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.LogEntry
import unnamed.LogExporter
import unnamed.LogLevel
import unnamed.UserSession
import unnamed.UserStorage

@RunWith(RobolectricTestRunner::class)
class DiagnosticFragmentTest {

    @Before
    fun setUp() {
        // Trampoline runs scheduled work at once on the calling thread, so the export needs no
        // waiting.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        // Plugins are reset after each case so the trampoline does not leak into other test
        // classes in the same JVM.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        stopKoin()
    }

    @Test
    fun theReportZipsTheStoredLogsAndSharesThemByEmail() {
        val koin = GlobalContext.get()
        koin.get<UserStorage>().saveUser(UserSession(id = "child-7", token = "t"))
        // blockingAwait makes sure the entry is stored before the fragment reads the logs.
        koin.get<LogExporter>().saveLogs(
            listOf(LogEntry(1, Date(), LogLevel.ERROR, "main", "Sync", "upload failed, \"retry\""))
        ).blockingAwait()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, DiagnosticFragment()).commitNow()
        val root = activity.findViewById<android.view.View>(android.R.id.content)!!
        assertEquals("User ID: child-7", root.findViewById<android.widget.TextView>(unnamed.R.id.userIdText)!!.text.toString())

        root.findViewById<android.view.View>(unnamed.R.id.sendButton)!!.performClick()
        // Idling runs anything the click posted to the main looper, such as starting the share
        // activity.
        shadowOf(Looper.getMainLooper()).idle()

        val sent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals("support@example.com", sent.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        val uri = sent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // Only the part before the last path segment is compared, because the zip's file name is
        // not fixed.
        assertEquals("content://global.kidsy.app/diagnostic/", uri.toString().substringBeforeLast('/') + "/")
        // the FileProvider's "diagnostic" path is the cache folder of that name
        val csv = ZipInputStream(java.io.File(activity.cacheDir, "diagnostic/" + uri.lastPathSegment).inputStream()).use {
            // Only the first zip entry is read, and the CSV is expected there.
            it.nextEntry
            it.readBytes().decodeToString()
        }
        assertTrue(csv, csv.startsWith("id,index,date,priority,processName,tag,message"))
        // The level ERROR is written as "E". The message is quoted and its inner quotes doubled:
        // upload failed, "retry" becomes "upload failed, ""retry""".
        assertTrue(csv, csv.contains("\"E\",\"main\",\"Sync\",\"upload failed, \"\"retry\"\"\""))
    }
}
