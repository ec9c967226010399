package unnamed

import timber.log.Timber

/** Logs an error under the caller's tag. */
object AppLogger {
    fun error(t: Throwable, tag: String, message: String) = Timber.tag(tag).e(t, message)
}
