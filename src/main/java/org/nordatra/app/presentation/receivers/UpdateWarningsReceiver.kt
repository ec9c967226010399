/*
 * Updates the device warnings when the broadcast arrives, with the work run off the main thread.
 */
package org.nordatra.app.presentation.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kotlin.concurrent.thread
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import unnamed.WarningsInteractor

/**
 * Обновляет предупреждения на устройстве в фоновом потоке
 */
internal class UpdateWarningsReceiver : BroadcastReceiver(), KoinComponent {
    private val logger: WarningsInteractor by inject()

    override fun onReceive(context: Context, intent: Intent?) {
        // Each broadcast starts a new plain thread and onReceive returns at once, and the string
        // names this receiver as the caller.
        thread {
            logger.updateWarnings("UpdateWarningsReceiver")
        }
    }
}
