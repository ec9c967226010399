/*
 * Forwards every broadcast it receives, whatever its action, to DeviceMonitorService.wakeUp,
 * tagging the receiver's name as the referer; a null context is ignored.
 */
package com.prirofen.appBlocker.presentation.broadcastReceiver

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.prirofen.appBlocker.presentation.service.DeviceMonitorService

class WakeUpDeviceMonitorReceiver : BroadcastReceiver() {
    @SuppressLint("UnsafeProtectedBroadcastReceiver")
    override fun onReceive(context: Context?, intent: Intent?) {
        context?.let {
            DeviceMonitorService.wakeUp(it, "WakeUpDeviceMonitorReceiver.onReceive")
        }
    }
}
