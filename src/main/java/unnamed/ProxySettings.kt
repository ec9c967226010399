/*
 * Holds a private attempt count fixed at 4 and a proxy that is always null.
 */
package unnamed

import java.net.Proxy

open class ProxySettings {
    private val maxAttempts: Int
    val proxy: Proxy? = null
    init {
        maxAttempts = 4
    }
}
