/*
 * Stops an Android service after a configured delay in milliseconds unless the timer is stopped or
 * restarted first. Each startTimer call disposes any pending timer, so only the latest one can
 * fire. When it fires on the main thread, the service is stopped and the timer cleared. isRunning
 * reports whether a timer is pending.
 */
package app.session

import android.app.Service
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import unnamed.Logger5

internal class ServiceManager(private val processInteractor: ProcessInteractor) {
    private var timer: Disposable? = null

    private fun onTimerTick(service: Service, startId: Int, manager: ServiceManager) {
        Logger5.logDebug(TAG, "Timer ticked")
        // Android's stopSelf(startId) stops the service only if startId is its most recent start.
        service.stopSelf(startId)
        manager.timer = null
    }

    fun isRunning() = timer != null

    fun stopTimer() {
        timer?.let {
            Logger5.logDebug(TAG, "Stop timer")
            it.dispose()
            timer = null
        }
    }

    fun startTimer(service: Service, startId: Int) {
        Logger5.logDebug(TAG, "Start timer")
        timer?.dispose()
        // runBlocking holds the calling thread until the configuration is read.
        timer = Completable.timer(runBlocking { processInteractor.getConfiguration().stopServiceDelayValue },
                TimeUnit.MILLISECONDS,
                Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorComplete()
                .subscribe {
                    onTimerTick(service, startId, this)
                }
    }

    companion object {
        private const val TAG = "ServiceManager"
    }
}
