/*
 * Turns a resource id into a URI.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.net.Uri

/** URIs of the app's own resources, e.g. a raw sound for a notification channel. */
object ResourceUris {
    /**
     * The URI uses the android.resource scheme, the app's package as authority and the numeric id
     * as path, so id 42 gives the path /42.
     */
    fun rawUri(context: Context, rawId: Int): Uri =
        Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://${context.packageName}/$rawId")
}
