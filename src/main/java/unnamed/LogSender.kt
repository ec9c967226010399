/*
 * An upload reports through a Completable, which ends either in completion or in a single error.
 */
package unnamed

import io.reactivex.rxjava3.core.Completable

/** Uploads the log file the server asked for ([requestId]) from [path]. */
interface LogSender {
    fun send(requestId: Int, path: String): Completable
}
