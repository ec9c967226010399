/*
 * Supplies the headers for a WebSocket upgrade request, with a key generated per instance.
 */
package unnamed

import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.util.encodeBase64
import io.ktor.util.generateNonce

class WebSocketContent : StateViewModel() {

    override fun toString(): String {
        return "WebSocketContent"
    }

    /**
     * The key is 16 random bytes in base64, made once per instance. It is declared before headers
     * because Kotlin runs property initializers in order, and reversing them would put a null key
     * into the headers.
     */
    private val webSocketKey = generateNonce(16).encodeBase64()

    override val headers = Headers.build {
        append(HttpHeaders.Upgrade, "websocket")
        append(HttpHeaders.Connection, "Upgrade")
        append(HttpHeaders.SecWebSocketKey, webSocketKey)
        // Version 13 is the protocol version the WebSocket handshake sends.
        append(HttpHeaders.SecWebSocketVersion, "13")
    }

}
