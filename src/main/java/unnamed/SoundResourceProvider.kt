/*
 * Supplies the notification sound as a Uri that ResourceUris.rawUri builds from
 * RawIds.notificationSound.
 */
package unnamed

import android.content.Context
import android.net.Uri

class SoundResourceProvider(context: Context) : ResourceProvider(context) {

    fun getSoundUri(): Uri {
        return ResourceUris.rawUri(getContext(), RawIds.notificationSound)
    }
}
