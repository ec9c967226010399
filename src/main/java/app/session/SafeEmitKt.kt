package app.session

import io.reactivex.ObservableEmitter
import unnamed.Tt2

/**
 * Skips onNext after disposal. A Tt2 thrown while emitting is printed, not rethrown.
 */
internal fun <T : Any> ObservableEmitter<T>.emitSafely(value: T) {
    if (!this.isDisposed) {
        try {
            this.onNext(value)
        } catch (exception: Tt2) {
            exception.printStackTrace()
        }
    }
}

internal fun <T> ObservableEmitter<T>.completeSafely() {
    if (!this.isDisposed) {
        try {
            this.onComplete()
        } catch (exception: Tt2) {
            exception.printStackTrace()
        }
    }
}
