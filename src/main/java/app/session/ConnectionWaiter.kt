/*
 * Keeps at most one running step per waiter in a SerialDisposable. getEnabled starts the
 * subclass's execute when the session subscribes, and each later step replaces the previous one
 * through setConnection. Subscription cancellation and awaitState both dispose that holder.
 */
package app.session

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.SerialDisposable

/**
 * Base of the send interactors: execute runs while the session is subscribed and emits true while
 * sending, false while waiting; connect waits for the session's connection before calling back.
 * Each step hands its subscription to setConnection, which disposes the previous one.
 */
internal abstract class ConnectionWaiter(
    private val tag: String,
    private val receivingOperationInteractor: ReceivingOperationInteractor
) : MonitorSource {

    /**
     * Once disposed, this holder stays disposed and disposes any step set later, so steps started
     * after awaitState or cancellation end at once.
     */
    private val connection = SerialDisposable()

    abstract fun execute(emitter: ObservableEmitter<Boolean>): Disposable

    override fun getEnabled(): Observable<Boolean> = Observable.create { emitter ->
        emitter.setCancellable { connection.dispose() }
        setConnection(execute(emitter))
    }

    /**
     * The session has ended: the running step is disposed, and a step that a callback already
     * running starts is disposed at once.
     */
    override suspend fun awaitState() {
        connection.dispose()
    }

    protected fun setConnection(disposable: Disposable?) {
        connection.set(disposable)
    }

    protected fun connect(emitter: ObservableEmitter<Boolean>, scheduler: Scheduler, onConnected: () -> Unit): Disposable {
        Logger.logDebug(tag, "Waiting connection")
        // False is emitted before the wait subscribes. A failure from awaitConnected is only
        // logged, so onConnected never runs and the emitter gets no error.
        emitter.onNext(false)
        return receivingOperationInteractor.awaitConnected()
            .subscribeOn(scheduler)
            .observeOn(scheduler)
            .subscribe({ onConnected() }, { Logger.logThrowable(tag, it) })
    }
}
