/*
 * Stand-in for androidx.work:work-multiprocess's RemoteWorkerService, which no registry serves:
 * the work it would host in its process is handed to the served work-runtime in-process (see
 * RemoteCoroutineWorker), so binding it only keeps the service alive.
 */
package androidx.work.multiprocess

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder

open class RemoteWorkerService : Service() {

    override fun onBind(intent: Intent?): IBinder = Binder()
}
