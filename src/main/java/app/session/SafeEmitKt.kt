package app.session

import io.reactivex.ObservableEmitter

/**
 * Skips onNext after disposal. An exception thrown while emitting is printed, not rethrown.
 */
internal fun <T : Any> ObservableEmitter<T>.emitSafely(value: T) {
    if (!this.isDisposed) {
        try {
            this.onNext(value)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }
}

internal fun <T> ObservableEmitter<T>.completeSafely() {
    if (!this.isDisposed) {
        try {
            this.onComplete()
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }
}
