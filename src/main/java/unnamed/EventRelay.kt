/*
 * Wraps a PublishSubject so that callers can only push values into it, never errors or completion.
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.subjects.PublishSubject

/**
 * A stream that is only fed values and never terminates: accept hands a value to the current
 * subscribers.
 */
class EventRelay<T : Any> private constructor(private val subject: PublishSubject<T>) : Observable<T>() {

    /**
     * A value accepted while nobody is subscribed is lost; later subscribers see only later
     * values.
     */
    fun accept(value: T) = subject.onNext(value)

    override fun subscribeActual(observer: Observer<in T>) = subject.subscribe(observer)

    companion object {
        fun <T : Any> create(): EventRelay<T> = EventRelay(PublishSubject.create())
    }
}
