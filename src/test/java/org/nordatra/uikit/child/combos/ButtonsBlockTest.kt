/*
 * Inflates ButtonsBlock under the app theme and checks that both buttons start disabled. Giving
 * the first button a click listener enables only that button, sets its text and routes its click
 * to the listener.
 */
package org.nordatra.uikit.child.combos

import android.content.Context
import android.view.ContextThemeWrapper
import android.widget.Button
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.nordatra.uikit.R
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ButtonsBlockTest {

    @Test
    fun aButtonIsUsableOnlyOnceItHasAClickListener() {
        // The theme wrapper supplies the attributes that the block's views resolve when inflated.
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Context>(), R.style.AppTheme)
        val block = ButtonsBlock(context)
        val first = block.findViewById<Button>(R.id.firstButton)!!
        val second = block.findViewById<Button>(R.id.secondButton)!!

        assertFalse(first.isEnabled)
        assertFalse(second.isEnabled)

        var clicks = 0
        block.setFirstBtnOnClickListener { clicks++ }
        block.setFirstBtnText("Next")

        assertTrue(first.isEnabled)
        // The second button stays disabled because only the first got a listener.
        assertFalse(second.isEnabled)
        assertEquals("Next", first.text.toString())
        first.performClick()
        assertEquals(1, clicks)
    }
}
