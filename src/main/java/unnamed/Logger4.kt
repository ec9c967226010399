package unnamed

import timber.log.Timber

/** Reports a caught failure (to the log; no crash reporter here). */
object Logger4 {
    @JvmStatic fun report(t: Throwable) = Timber.e(t)
}
