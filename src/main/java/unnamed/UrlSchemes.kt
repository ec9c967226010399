package unnamed

/**
 * Exact, case-sensitive match on name.
 */
internal val ConnectionProtocol.isHttpsOrWss: Boolean
    get() = name == "https" || name == "wss"

internal val ConnectionProtocol.isWsOrWss: Boolean
    get() = name == "ws" || name == "wss"
