/*
 * Stand-in for androidx.work:work-multiprocess's RemoteCoroutineWorker, which no registry serves:
 * the remote work runs as a CoroutineWorker of the served work-runtime, in this process.
 */
package androidx.work.multiprocess

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

abstract class RemoteCoroutineWorker(context: Context, parameters: WorkerParameters) :
    CoroutineWorker(context, parameters) {

    abstract suspend fun doRemoteWork(): Result

    final override suspend fun doWork(): Result = doRemoteWork()
}
