package unnamed

import android.net.Uri
import android.provider.Settings

/** The sound of a notification that names none: the phone's notification sound. */
class SoundProvider {
    fun getDefaultSound(): Uri = Settings.System.DEFAULT_NOTIFICATION_URI
}
