/*
 * Wraps the AIDL interface of a bound service.
 */
package unnamed

import android.os.IBinder

/**
 * The app's handle on a bound ConnectionService: its API over the binder.
 */
class ServiceBinder(val service: IConnectionService) {

    companion object {
        /**
         * asInterface returns null for a null binder, and from then returns null too; otherwise it
         * wraps either the local object or a proxy.
         */
        fun from(binder: IBinder): ServiceBinder? = IConnectionService.Stub.asInterface(binder)?.let(::ServiceBinder)
    }
}
