/*
 * Extension checks that classify a URL protocol by its scheme name.
 */
package unnamed

import io.ktor.http.URLProtocol

internal val URLProtocol.isHttpsOrWss: Boolean
    get() = name == "https" || name == "wss"

internal val URLProtocol.isWsOrWss: Boolean
    get() = name == "ws" || name == "wss"
