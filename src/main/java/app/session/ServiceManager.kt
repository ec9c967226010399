package app.session

import android.app.Service
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import unnamed.DelayedAction
import unnamed.IoScheduler
import unnamed.Logger5
import unnamed.MainScheduler
import unnamed.TimerHandle

class ServiceManager(private val processInteractor: ProcessInteractor) {
    private var timer: TimerHandle? = null

    private fun onTimerTick(service: Service, startId: Int, manager: ServiceManager) {
        Logger5.logDebug(TAG, "Timer ticked")
        // stopSelf(startId) stops the service only if no later start request arrived.
        service.stopSelf(startId)
        manager.timer = null
    }

    /**
     * True from startTimer until a tick or stopTimer clears it.
     */
    fun isRunning() = timer != null

    fun stopTimer() {
        timer?.let {
            Logger5.logDebug(TAG, "Stop timer")
            it.cancel()
            timer = null
        }
    }

    fun startTimer(service: Service, startId: Int) {
        Logger5.logDebug(TAG, "Start timer")
        // Blocks the caller until the millisecond delay is read; on error the timer completes
        // without ticking.
        timer = DelayedAction.timer(runBlocking { processInteractor.getConfiguration().stopServiceDelayValue },
                TimeUnit.MILLISECONDS,
                IoScheduler.get())
                .subscribeOn(IoScheduler.get())
                .observeOn(MainScheduler.get())
                .onErrorComplete()
                .subscribe {
                    onTimerTick(service, startId, this)
                }
    }

    companion object {
        private const val TAG = "ServiceManager"
    }
}
