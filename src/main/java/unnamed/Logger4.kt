/*
 * Both report calls log at error level with no message; setUserId writes a single info line,
 * tagged Logger4, with the id put in for %s.
 */
package unnamed

import timber.log.Timber

/** Reports a caught failure that was not rethrown (to the log; no crash reporter here). */
object Logger4 {
    @JvmStatic fun report(t: Throwable) = Timber.e(t)

    @JvmStatic fun logException(t: Throwable) = Timber.e(t)

    /** The signed-in user that later reports belong to (logged). */
    @JvmStatic fun setUserId(id: String) = Timber.tag("Logger4").i("user %s", id)
}
