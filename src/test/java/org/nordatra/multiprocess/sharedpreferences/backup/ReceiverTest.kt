/*
 * Checks that a broadcast to Receiver naming a preferences file makes it write that file's entries
 * as one Java-serialized map under filesDir/shared_prefs_backup.
 */
package org.nordatra.multiprocess.sharedpreferences.backup

import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.io.ObjectInputStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReceiverTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun aBackupBroadcastCopiesThePreferencesIntoTheAppsFiles() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // commit writes synchronously, so the values are on disk before the broadcast is sent.
        context.getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
            .putString("name", "Kid").putInt("age", 9).putStringSet("tags", setOf("a", "b")).commit()

        context.sendBroadcast(Intent(context, Receiver::class.java).putExtra(Receiver.KEY_PREFS_NAME, "settings"))
        // The broadcast is delivered only when the paused main looper is idled.
        shadowOf(android.os.Looper.getMainLooper()).idle()

        val file = File(context.filesDir, "shared_prefs_backup/settings")
        val restored = ObjectInputStream(file.inputStream()).use { it.readObject() } as Map<*, *>
        // The Int and the string set come back with their types, and sets compare by content, not
        // by order.
        assertEquals(mapOf("name" to "Kid", "age" to 9, "tags" to setOf("a", "b")), restored)
    }
}
