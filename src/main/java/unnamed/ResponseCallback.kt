/*
 * A callback pair for an HTTP call: onResponse may throw IOException, and onFailure receives one.
 */
package unnamed

import java.io.IOException

interface ResponseCallback {

    @Throws(IOException::class)
    fun onResponse(call: HttpCall, response: HttpResponse)

    fun onFailure(call: HttpCall, e: IOException)

}
