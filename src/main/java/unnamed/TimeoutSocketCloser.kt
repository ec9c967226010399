/*
 * Closes a socket when its async timeout fires, and reports timeouts as SocketTimeoutException.
 */
package unnamed

import java.io.IOException
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.logging.Level

internal class TimeoutSocketCloser(private val socket: Socket) : AsyncTimeout() {

    override fun timedOut() {
        try {
            socket.close()
        } catch (exception: Exception) {
            Logger6.logger().log(Level.WARNING, "Failed to close timed out socket $socket", exception)
        } catch (assertionError: AssertionError) {
            if (!PlatformErrors.isAndroidGetsocknameError(assertionError)) {
                throw assertionError
            }
            Logger6.logger().log(Level.WARNING, "Failed to close timed out socket $socket", assertionError)
        }
    }

    override fun newTimeoutException(cause: IOException?): IOException {
        // The message is always "timeout"; the original cause, when given, is chained so it shows
        // in stack traces.
        return SocketTimeoutException("timeout").apply {
            if (cause != null) {
                initCause(cause)
            }
        }
    }
}
