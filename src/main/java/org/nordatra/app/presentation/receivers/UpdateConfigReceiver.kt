/*
 * Refreshes the configuration when the broadcast arrives. goAsync keeps the broadcast open until
 * the refresh ends.
 */
package org.nordatra.app.presentation.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import unnamed.Network2

/**
 * Обновляем конфиг
 */
internal class UpdateConfigReceiver : BroadcastReceiver(), KoinComponent {
    private val configRepository: Network2 by inject()

    private lateinit var pendingResult: PendingResult

    override fun onReceive(context: Context, intent: Intent?) {
        // Both the error and success callbacks call finish, so the pending result is closed
        // whichever way the refresh ends.
        pendingResult = goAsync()
        configRepository.refresh().onError { e ->
            pendingResult.finish()
        }.onSuccess { pendingResult.finish() }
    }
}
