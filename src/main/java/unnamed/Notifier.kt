/*
 * A when expression must be exhaustive, so every kind of NotificationChannelSpec needs a branch
 * here, and each branch hands the spec to the factory.
 */
package unnamed

import android.app.Notification

/** Builds the notification of a spec (its channel is created when the app starts). */
internal class Notifier(private val notificationFactory: NotificationFactory) {

    fun build(spec: NotificationChannelSpec): Notification? = when (spec) {
        is NotificationChannelSpec.NewTaskNotification -> notificationFactory.buildNotification(spec)
    }
}
