package unnamed

/** A web socket that messages can be sent to. */
interface WebSocket {
    /** Sends a text message. */
    fun send(text: String): Boolean

    /** Sends a binary message. */
    fun sendBinary(bytes: ByteData): Boolean

    /**
     * Unlike close, it takes no code or reason and returns no result.
     */
    fun cancel()

    /** Closes the web socket with the given [code] and [reason]. */
    fun close(code: Int, reason: String?): Boolean

    /** Creates new web sockets. */
    interface Factory {
        fun newWebSocket(request: Request, listener: SocketListener): WebSocket
    }
}
