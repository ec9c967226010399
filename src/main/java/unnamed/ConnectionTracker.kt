/*
 * Hands out ProxyInputConnections from a ConnectionRequest and tracks them through weak references
 * until each closes or the tracker is closed. When a connection reports itself closed, it is
 * released and removed, and onAllClosed fires once the list becomes empty. After close(), no
 * further connections are created.
 */
package unnamed

import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection

import java.lang.ref.WeakReference

internal class ConnectionTracker(
    private val request: ConnectionRequest,
    private val onAllClosed: ResultProvider<Unit>,
) {

    private var closed: Boolean = false

    private val lock = Any()

    private val connections: RefList<WeakReference<ProxyInputConnection>> = RefList(arrayOfNulls(16), 0)

    fun createInputConnection(outAttrs: EditorInfo): InputConnection? {
        return synchronized(lock) {
            if (closed) null
            else {
                val connection = request
                    .request(outAttrs)
                    .create { closedConnection ->
                        invoke(closedConnection)
                    }
                connections += WeakReference(connection)
                connection
            }
        }
    }

    /**
     * Matches the closed connection by equality against each stored weak reference; references
     * already cleared by the collector return null and never match.
     */
    private operator fun invoke(closedConnection: ProxyInputConnection) {
        closedConnection.release()
        val size = connections.size
        val content = connections.content
        var index = -1
        for (i in 0 until size) {
            if ((content[i] as WeakReference<*>).get() == closedConnection) {
                index = i
                break
            }
        }
        if (index >= 0) {
            connections.removeAt(index)
        }
        if (connections.isEmpty()) {
            onAllClosed.provide()
        }
    }

    fun close() {
        synchronized(lock) {
            closed = true
            val size = connections.size
            val content = connections.content
            for (i in 0 until size) {
                // Cleared references give null and are skipped, so only live connections are
                // released.
                val connection = (content[i] as WeakReference<*>).get() as ProxyInputConnection?
                connection?.release()
            }
            connections.clear()
        }
    }

    fun isOpen(): Boolean {
        return !closed
    }
}
