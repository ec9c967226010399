/*
 * Shares one bound connection to ConnectionService among all Rx subscribers and hands each of them
 * the service's ServiceBinder. Subscribing increments a reference count and binds if needed;
 * disposing decrements it and unbinds when it reaches zero. All state (count, bind state, binder,
 * connection, pending-unbind flag) is guarded by one lock, which the ServiceConnection callbacks
 * also take. Binders reach subscribers through a single relay. An unbind requested while binding
 * is deferred until the connection arrives.
 */
package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import io.reactivex.Observable

import java.util.concurrent.TimeUnit

import org.nordatra.geo.producer.presentation.service.ConnectionService

class ConnectionServiceBinder {

    private val binderSubject = EventRelay.create<ServiceBinder>()

    private val lock = Any()

    private var binder: ServiceBinder? = null

    /**
     * Counts upstream subscriptions across every observeBinder call; share() makes several
     * subscribers of one returned Observable count once.
     */
    private var refCount = 0

    private var connection: ServiceConnection? = null

    /**
     * Set when the last subscriber leaves while binding is still in progress; onServiceConnected
     * then unbinds instead of keeping the service.
     */
    private var pendingUnbind = false

    /**
     * UNBOUNDED becomes BOUNDING on bindService and BOUNDED on onServiceConnected. Death, null
     * binding or unbind return it to UNBOUNDED; a disconnect keeps it, as Android keeps the binding
     * and reconnects when the service restarts.
     */
    private var state = BindState.UNBOUNDED

    fun observeBinder(context: Context): Observable<ServiceBinder> {
        // The first binder must arrive within 10 seconds of subscription or the stream fails with
        // a timeout; the never() selector below puts no limit on later items.
        val indicator = Observable.timer(10, TimeUnit.SECONDS)
        return binderSubject
            .doOnSubscribe {
                synchronized(lock) {
                    refCount++
                    bindConnection(context)
                    // Pushes an already-known binder through the relay, so a new subscriber does
                    // not wait for a fresh connection.
                    binder?.let(binderSubject::accept)
                }
            }
            .doOnDispose {
                synchronized(lock) {
                    refCount--
                    if (refCount == 0) {
                        unbindConnection(context)
                    }
                }
            }
            .share()
            .timeout(indicator) {
                Observable.never<Any>()
            }
    }

    private fun bindConnection(context: Context) {
        // A new subscriber cancels any deferred unbind, so the connection being set up is kept.
        pendingUnbind = false
        when (state) {
            BindState.UNBOUNDED -> {
                state = BindState.BOUNDING
                val serviceConnection = object : ServiceConnection {
                    override fun onBindingDied(name: ComponentName) {
                        synchronized(lock) {
                            state = BindState.UNBOUNDED
                            binder = null
                            connection = null
                        }
                    }

                    override fun onNullBinding(name: ComponentName) {
                        synchronized(lock) {
                            state = BindState.UNBOUNDED
                            binder = null
                            connection = null
                        }
                    }

                    override fun onServiceConnected(name: ComponentName, service: IBinder) {
                        synchronized(lock) {
                            state = BindState.BOUNDED
                            // If ServiceBinder.from yields null, nothing is emitted and binder
                            // stays null while the state is still BOUNDED.
                            binder = ServiceBinder.from(service)?.also { binder ->
                                binderSubject.accept(binder)
                            }
                            if (pendingUnbind) {
                                pendingUnbind = false
                                unbindConnection(context)
                            }
                        }
                    }

                    override fun onServiceDisconnected(name: ComponentName) {
                        synchronized(lock) {
                            binder = null
                        }
                    }
                }
                val activated = context.bindService(
                    Intent(context, ConnectionService::class.java),
                    serviceConnection,
                    Context.BIND_AUTO_CREATE
                )
                // If bindService refuses, the connection is dropped and the state reset, so the
                // next subscriber tries again.
                if (activated) {
                    this.connection = serviceConnection
                } else {
                    state = BindState.UNBOUNDED
                }
            }
            BindState.BOUNDING,
            BindState.BOUNDED -> Unit
        }
    }

    private fun unbindConnection(context: Context) {
        when (state) {
            BindState.UNBOUNDED -> Unit
            BindState.BOUNDING -> {
                // The actual unbind is postponed until onServiceConnected, which checks this flag.
                pendingUnbind = true
            }
            BindState.BOUNDED -> {
                state = BindState.UNBOUNDED
                connection?.let { c ->
                    try {
                        context.unbindService(c)
                    } catch (e: IllegalArgumentException) {
                        // the service is no longer bound
                    }
                    connection = null
                }
                binder = null
            }
        }
    }

    enum class BindState {

        UNBOUNDED,

        BOUNDING,

        BOUNDED
    }
}
