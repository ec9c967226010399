/*
 * Builds a URL string from a base and a map of query parameters.
 */
package unnamed

import android.net.Uri

/** baseUrl with params appended as query parameters. */
fun buildUrl(baseUrl: String, params: Map<String, String>): String {
    val builder = Uri.parse(baseUrl).buildUpon()
    // Query parameters already in baseUrl are kept. Each name and value is percent-encoded and
    // appended in the map's iteration order.
    params.forEach { (name, value) -> builder.appendQueryParameter(name, value) }
    return builder.build().toString()
}
