package unnamed

/** A notification the app can build ([Notifier.build]). */
interface NotificationSpec
