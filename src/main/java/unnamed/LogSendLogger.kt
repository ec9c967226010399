/*
 * A callback keyed by request id, so the outcomes of separate uploads can be told apart.
 */
package unnamed

/** Records how a log upload request ended: [error] is null on success. */
interface LogSendLogger {
    fun log(requestId: Int, error: Throwable?)
}
