/*
 * Listens for ringer-mode broadcasts and, on a background IO coroutine, tells the injected
 * RingModeController that the mode changed. The new mode itself is only logged and is not passed
 * on.
 */
package org.nordatra.app.presentation.receivers

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import unnamed.RingModeController
import kotlinx.coroutines.Dispatchers
import timber.log.Timber

class RingModeBroadcastReceiver : BroadcastReceiver(), KoinComponent {

    private val dispatcher by inject<RingModeController>()

    /**
     * The scope belongs to this receiver instance and runs the controller call off the main
     * thread, so onReceive returns without waiting for it.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    @SuppressLint("TimberTagLength")
    override fun onReceive(context: Context?, intent: Intent?) {
        Timber.tag("RingModeBroadcastReceiver").d("onReceive")
        // A null intent gives a null mode, which is not equal to -1, so the controller is still
        // notified in that case.
        val ringerMode = intent?.getIntExtra(AudioManager.EXTRA_RINGER_MODE, -1)
        Timber.tag("RingModeBroadcastReceiver").d("Receiver - RingMode changed: $ringerMode")
        // -1 means the intent carried no ringer mode
        if (ringerMode != -1) {
            scope.launch {
                dispatcher.onRingModeChanged()
            }
        }
    }

    companion object
}
