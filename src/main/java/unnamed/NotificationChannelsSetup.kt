/*
 * createChannels registers the channels, and getTitle supplies the display name of the default
 * one.
 */
package unnamed

/** Creates the app's notification channels. */
interface NotificationChannelsSetup {
    fun createChannels()

    /** The name of the app's default channel. */
    fun getTitle(): String
}
