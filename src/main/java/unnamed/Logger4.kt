package unnamed

import timber.log.Timber

/** Reports an exception that was caught and not rethrown. */
object Logger4 {
    @JvmStatic fun logException(t: Throwable) = Timber.e(t)
}
