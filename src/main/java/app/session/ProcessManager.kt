/*
 * Kills the app's own process after a configured delay once nothing else keeps it alive. Callers
 * register running jobs and call startKillTimer when work may be done. stopKillTimer cancels a
 * pending kill. When the timer fires, the jobs are finished, the wake lock is released and the
 * process ends.
 */
package app.session

import android.app.job.JobParameters
import android.app.job.JobService
import android.os.Process
import kotlinx.coroutines.runBlocking
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import unnamed.GenericPair
import unnamed.Logger5
import java.util.concurrent.TimeUnit

internal class ProcessManager(
    private val processInteractor: ProcessInteractor,
    private val wakeLockManager: WakeLockFacade,
    private val serviceManager: ServiceManager,
    private val listenerManager: ListenerManager,
    private val sessionManager: SessionManager,
) {

    companion object {
        private const val TAG = "ProcessManager"
    }

    private var killTimer: Disposable? = null
    /**
     * Emptied in finishProcess; the same pair can be added more than once.
     */
    private val jobServices: MutableList<GenericPair<JobService, JobParameters>> = mutableListOf()

    private fun finishProcess() {
        Logger5.logCritical(TAG, "Finish")

        jobServices.forEach {
            val jobService = it.first
            val jobParameters = it.second
            // Passing false tells the scheduler that the job does not need to be rescheduled.
            jobService.jobFinished(jobParameters, false)
        }
        jobServices.clear()

        wakeLockManager.release()
        // Killing our own pid comes last, so the jobs are reported finished and the wake lock is
        // released first.
        Process.killProcess(Process.myPid())
    }

    fun registerJob(jobService: JobService, parameters: JobParameters) {
        jobServices.add(GenericPair(jobService, parameters))
    }

    // Kills the process after the configured delay unless something still keeps it alive
    fun startKillTimer() {
        if (sessionManager.isStarted()) {
            return
        }
        if (serviceManager.isRunning()) {
            return
        }
        if (listenerManager.hasListener()) {
            return
        }
        if (processInteractor.isSaving) {
            return
        }
        Logger5.logCritical(TAG, "Start process killer")
        // runBlocking blocks the calling thread until the process data is cleared and the delay in
        // milliseconds is read.
        val killProcessDelay = runBlocking {
            processInteractor.clearProcessData()
            val configuration = processInteractor.getConfiguration()
            configuration.killProcessDelayValue
        }
        // Disposing any earlier timer keeps only one kill pending, so a repeated call restarts the
        // countdown.
        killTimer?.dispose()
        killTimer = Completable.timer(
                killProcessDelay,
                TimeUnit.MILLISECONDS,
                Schedulers.io()
            )
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                finishProcess()
            }
    }

    fun stopKillTimer() {
        // Does nothing when no timer is pending.
        killTimer?.let {
            Logger5.logInfo(TAG, "Stop process killer")
            killTimer?.dispose()
            killTimer = null
        }
    }
}
