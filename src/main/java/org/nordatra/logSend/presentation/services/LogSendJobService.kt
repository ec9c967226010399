package org.nordatra.logSend.presentation.services

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobService
import android.content.ComponentName
import android.content.Context
import unnamed.D30
import unnamed.JR0
import unnamed.LogSendLogger
import unnamed.LogSender
import unnamed.PR0
import unnamed.QR0
import unnamed.dW1

class LogSendJobService : JobService(), JR0 {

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
                // The job has no other constraints and must run within 1000 ms of being scheduled.
                setOverrideDeadline(DEFAULT_INTERVAL)
            }
        }
    }

    // Resolved from the component's own scope when it has one, else from the root scope.
    private val sender: LogSender by lazy(PR0.b()) {
        val component: JR0 = this
        (if (component is QR0) component.f() else component.getKoin().h().d())
            .e(LogSender::class, null, null)
    }
    private val logger: LogSendLogger by lazy(PR0.b()) {
        val component: JR0 = this
        (if (component is QR0) component.f() else component.getKoin().h().d())
            .e(LogSendLogger::class, null, null)
    }
    private var subscription: D30? = null
    private var lastErrorMessage: String? = null

    override fun onStartJob(params: JobParameters?): Boolean {
        val requestId = params?.extras?.getInt("requestId", -1) ?: -1
        val jsonPath = params?.extras?.getString("pathKey", DEFAULT_PATH).orEmpty()

        subscription = sender.send(requestId, jsonPath)
            .F(dW1.b())
            .A(SEND_COUNT_ON_ERROR) { e ->
                // Only an error with a new message is reported before retrying.
                if (e.message != lastErrorMessage) {
                    // lastErrorMessage lives on this service instance, so a message repeated
                    // across several errors is logged only the first time.
                    logger.log(requestId, e)
                }
                // Updated for every error, including repeats, so only a change of message causes
                // another log entry.
                lastErrorMessage = e.message
                true
            }
            .q {
                logger.log(requestId, null)
                // false tells JobScheduler not to reschedule after a successful send.
                jobFinished(params, false)
            }
            .r {
                logger.log(requestId, it)
                // true asks JobScheduler to reschedule this job under its backoff policy.
                jobFinished(params, true)
            }
            .D({ }, { })
        // true keeps the job active until jobFinished is called from one of the callbacks above.
        return true
    }

    override fun onStopJob(params: JobParameters?): Boolean {
        subscription?.a()
        subscription = null
        // true asks JobScheduler to reschedule a job that was stopped before it finished.
        return true
    }
}
