package unnamed

import android.content.Context

/**
 * As AppModule6 builds it; no file calls a member of it (the app's channels are created by
 * NotificationChannelManager).
 */
class NotificationChannels(context: Context)
