/*
 * Supplies the Notification and its id that the blocker shows while its foreground monitor runs.
 */
package com.prirofen.appBlocker.presentation.notification

import android.app.Notification
import android.content.Context

/** The notification that the app hands the blocker for its foreground monitor. */
interface NotificationFactory {
    fun createNotification(context: Context): Notification
    fun getNotificationId(): Int
}
