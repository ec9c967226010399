/*
 * Runs a log upload as an Android job: createJobInfo describes the job, and onStartJob reads a
 * request id and a path from the job extras, sends them through LogSender on an I/O thread and
 * reports the outcome through LogSendLogger. The subscription is kept in a field so onStopJob can
 * cancel it. lastErrorMessage carries the previous failure's message from one retry to the next.
 */
package org.nordatra.logSend.presentation.services

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobService
import android.content.ComponentName
import android.content.Context
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.mp.KoinPlatformTools
import unnamed.LogSendLogger
import unnamed.LogSender

@OptIn(KoinInternalApi::class)
class LogSendJobService : JobService(), KoinComponent {

    companion object {
        private const val DEFAULT_INTERVAL = 1000L
        private const val SEND_COUNT_ON_ERROR = 3L
        private const val JOB_ID = 1001
        private const val DEFAULT_PATH = ""

        fun createJobInfo(context: Context): JobInfo.Builder {
            return JobInfo.Builder(
                JOB_ID,
                ComponentName(context, LogSendJobService::class.java)
            ).apply {
                // Only a deadline of DEFAULT_INTERVAL milliseconds is set, and the builder is
                // returned unbuilt so a caller can add constraints before scheduling it.
                setOverrideDeadline(DEFAULT_INTERVAL)
            }
        }
    }

    // Resolved from the component's own scope when it has one, else from the root scope.
    private val sender: LogSender by lazy(KoinPlatformTools.defaultLazyMode()) {
        val component: KoinComponent = this
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get(LogSender::class, null, null)
    }
    private val logger: LogSendLogger by lazy(KoinPlatformTools.defaultLazyMode()) {
        val component: KoinComponent = this
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get(LogSendLogger::class, null, null)
    }
    private var subscription: Disposable? = null
    private var lastErrorMessage: String? = null

    override fun onStartJob(params: JobParameters?): Boolean {
        // Missing params or extras give a requestId of -1.
        val requestId = params?.extras?.getInt("requestId", -1) ?: -1
        val jsonPath = params?.extras?.getString("pathKey", DEFAULT_PATH).orEmpty()

        subscription = sender.send(requestId, jsonPath)
            .subscribeOn(Schedulers.io())
            .retry(SEND_COUNT_ON_ERROR) { e ->
                // Only an error with a new message is reported before retrying.
                if (e.message != lastErrorMessage) {
                    logger.log(requestId, e)
                }
                lastErrorMessage = e.message
                true
            }
            .doOnComplete {
                logger.log(requestId, null)
                // false tells the scheduler the work is done; the error path passes true to ask
                // for a reschedule.
                jobFinished(params, false)
            }
            .doOnError {
                logger.log(requestId, it)
                jobFinished(params, true)
            }
            .subscribe({ }, { })
        // true tells the scheduler the work goes on asynchronously until jobFinished is called.
        return true
    }

    override fun onStopJob(params: JobParameters?): Boolean {
        subscription?.dispose()
        subscription = null
        return true
    }
}
