/*
 * Writes through ProviderSharedPreferences, which reaches SharedPreferencesContentProvider, and
 * checks the values both through the provider and in the app's own preferences file of the same
 * name. It covers strings, ints and string sets, the all map, remove with apply, and clear.
 */
package unnamed

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.nordatra.multiprocess.sharedpreferences.otherprocess.SharedPreferencesContentProvider
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Preferences written and read through the cross-process provider land in the app's own file. */
@RunWith(RobolectricTestRunner::class)
class ProviderSharedPreferencesTest {

    @Test
    fun writesAndReadsThroughTheProvider() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Android tells the provider its caller's package; Robolectric leaves it to the test.
        val provider = Robolectric.setupContentProvider(
            SharedPreferencesContentProvider::class.java, "${context.packageName}.SharedPreferencesContentProvider"
        )
        shadowOf(provider).setCallingPackage(context.packageName)
        val preferences = ProviderSharedPreferences("shared", context)
        // The chained edits go in one commit, which returns true only once they are written.
        assertTrue(preferences.edit().putString("name", "Ann").putInt("age", 9).putStringSet("tags", mutableSetOf("a", "b")).commit())

        // Reads the app's file directly, without the provider, to show where the values landed.
        assertEquals("Ann", context.getSharedPreferences("shared", Context.MODE_PRIVATE).getString("name", null))
        assertEquals(9, preferences.getInt("age", 0))
        assertEquals(setOf("a", "b"), preferences.getStringSet("tags", null))
        // all gives back typed values: the age as an Int and the tags as a Set.
        assertEquals(mapOf("name" to "Ann", "age" to 9, "tags" to setOf("a", "b")), preferences.all)

        // The removal is applied and then read back at once, and the read already sees it.
        preferences.edit().remove("name").apply()
        assertFalse(preferences.contains("name"))
        assertEquals("none", preferences.getString("name", "none"))
        preferences.edit().clear().apply()
        // After clear the all map is empty, not null.
        assertTrue(preferences.all.isEmpty())
    }
}
