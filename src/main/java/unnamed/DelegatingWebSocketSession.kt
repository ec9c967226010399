/*
 * Forwards every DefaultWebSocketSession member to delegate, and carries a call alongside.
 */
package unnamed

import io.ktor.websocket.DefaultWebSocketSession

 class DelegatingWebSocketSession(
    public val call: qz0,
    private val delegate: DefaultWebSocketSession
) : aE2, DefaultWebSocketSession by delegate
