package unnamed

import android.app.Notification

/**
 * The foreground notification of a tracking session: SessionService shows it at once, SessionWorker
 * when a session outlasts the configured delay.
 */
class NotificationConfig(val notificationId: Int, val notification: Notification)
