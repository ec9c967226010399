/*
 * Creates one Handler on the main looper at construction and returns that same instance from every
 * get.
 */
package unnamed

import android.os.Handler
import android.os.Looper

/** The main thread's handler, for work posted from background threads. */
class MainHandlerProvider {
    private val handler = Handler(Looper.getMainLooper())

    fun get(): Handler = handler
}
