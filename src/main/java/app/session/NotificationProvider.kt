package app.session

/** The foreground notification the app hands to the SDK with its session components. */
typealias NotificationProvider = unnamed.NotificationConfig
