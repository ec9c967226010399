package org.nordatra.app.presentation.screens.debug

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import unnamed.ScreenNavigator

class DebugActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hands over to the navigator and closes this activity right away.
        ScreenNavigator.openDebug(this, 38, null)
        // Finishing here keeps this activity off the back stack, so Back does not return to it.
        finish()
    }
}
