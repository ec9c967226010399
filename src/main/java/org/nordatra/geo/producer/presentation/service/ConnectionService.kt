/*
 * Exposes an AIDL binder that lets client processes ask for a session by application request, by
 * push, or for step updates. Each request either runs SessionWorker or starts SessionService,
 * depending on the location store's worker flag. Both routes carry the same action string and
 * extras. The step listener is shared state in the SDK's listener holder: it is set by
 * observeSteps and cleared whenever a client binds or unbinds.
 */
package org.nordatra.geo.producer.presentation.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.os.RemoteException
import kotlinx.coroutines.runBlocking
import org.nordatra.geo.producer.presentation.worker.SessionWorker
import unnamed.IConnectionService
import unnamed.IStepsListener
import unnamed.Logger5.logDebug
import unnamed.ProducerRegistry

internal class ConnectionService : Service() {

    private val binder by lazy { createBinder(this) }

    override fun onBind(intent: Intent?): IBinder {
        logDebug(TAG, "On bind")
        // Clearing here and in onUnbind means a listener from an earlier client never carries
        // over. Only observeSteps on the current binding installs one.
        ProducerRegistry.sdk.stepListenerHolder().setListener(null)
        return binder
    }

    override fun onCreate() {
        super.onCreate()
        logDebug(TAG, "On create")
    }

    override fun onDestroy() {
        super.onDestroy()
        logDebug(TAG, "On destroy")
        // The kill timer is restarted only when the system destroys this service, not on each
        // unbind.
        ProducerRegistry.sdk.processManager().startKillTimer()
    }

    override fun onUnbind(intent: Intent?): Boolean {
        logDebug(TAG, "On unbind")
        ProducerRegistry.sdk.stepListenerHolder().setListener(null)
        return super.onUnbind(intent)
    }

    /**
     * One instance serves every client of this service, since the binder is created lazily once.
     * Its two start methods follow the same pattern: the action plus reason or push id, and the
     * realtime flag.
     */
    class ConnectionBinder(
        private val service: ConnectionService
    ) : IConnectionService.Stub() {

        override fun startByApplication(reason: String?, startRealtime: Boolean) {
            logDebug(TAG, "Start by application")
            if (ProducerRegistry.sdk.locationStore.isWorkerEnabled()) {
                SessionWorker.startNow(
                    service,
                    "ActionApplication",
                    "KeyApplicationReason" to reason,
                    "KeyStartRealtime" to startRealtime
                )
            } else {
                val intent = Intent(service, SessionService::class.java)
                intent.action = "ActionApplication"
                intent.putExtra("KeyApplicationReason", reason)
                intent.putExtra("KeyStartRealtime", startRealtime)
                service.startService(intent)
            }
        }

        override fun startByPush(pushId: String?, startRealtime: Boolean) {
            logDebug(TAG, "Start by push")
            if (ProducerRegistry.sdk.locationStore.isWorkerEnabled()) {
                SessionWorker.startNow(
                    service,
                    "ActionPush",
                    "KeyPushId" to pushId,
                    "KeyStartRealtime" to startRealtime
                )
            } else {
                val intent = Intent(service, SessionService::class.java)
                intent.action = "ActionPush"
                intent.putExtra("KeyPushId", pushId)
                intent.putExtra("KeyStartRealtime", startRealtime)
                service.startService(intent)
            }
        }

        @Throws(RemoteException::class)
        override fun observeSteps(listener: IStepsListener) {
            logDebug(TAG, "Observe steps")
            // runBlocking holds the calling binder thread until the suspend activation check
            // returns.
            if (runBlocking {
                    ProducerRegistry.sdk
                        .getActivationInteractor()
                        .isActivated()
                }
            ) {
                val producerRegistry = ProducerRegistry
                // The listener is stored before the ActionListener request goes out, so it is
                // already in place when that run begins.
                producerRegistry.sdk.stepListenerHolder().setListener(listener)
                if (producerRegistry.sdk.locationStore.isWorkerEnabled()) {
                    SessionWorker.startNow(
                        service,
                        "ActionListener"
                    )
                } else {
                    val intent = Intent(service, SessionService::class.java)
                    intent.action = "ActionListener"
                    service.startService(intent)
                }
            } else {
                // If the SDK is not activated, the client's listener gets a callback and no
                // session is started. This call crosses processes and may throw RemoteException.
                listener.onNotActivated()
            }
        }
    }

    companion object {

        private const val TAG = "ConnectionService"

        private fun createBinder(service: ConnectionService) = ConnectionBinder(service)
    }
}
