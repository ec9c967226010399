/*
 * A closed set of six image origins, each wrapping one value in an inline class, so a when over
 * ImageSource can be exhaustive without an else branch.
 */
package unnamed

import android.net.Uri

sealed interface ImageSource {

    @JvmInline
    value class Url(val url: String) : ImageSource

    @JvmInline
    value class Asset(val assetName: String) : ImageSource

    @JvmInline
    value class RawRes(val resId: Int) : ImageSource

    @JvmInline
    value class File(val fileName: String) : ImageSource

    @JvmInline
    value class ContentProvider(val uri: Uri) : ImageSource

    @JvmInline
    value class JsonString(val jsonString: String) : ImageSource

}
