/*
 * Applies shared settings to a JobInfo.Builder and schedules the built job, requiring any network
 * connection. On Android 12 and later the job is expedited. Older versions instead get a 60-second
 * override deadline, plus the important-while-foreground flag from Android 9.
 */
package app.session

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.Context
import android.os.Build
import java.util.concurrent.TimeUnit
import unnamed.Logger5

internal fun JobInfo.Builder.scheduleJob(context: Context, tag: String) {
    setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        setExpedited(true)
    } else {
        setOverrideDeadline(TimeUnit.SECONDS.toMillis(60))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            setImportantWhileForeground(true)
        }
    }
    // build() runs inside the try, so an IllegalArgumentException from building or scheduling is
    // logged under the given tag instead of propagating; a missing JobScheduler skips scheduling
    // silently.
    try {
        val jobScheduler = context.getSystemService(JobScheduler::class.java)
        jobScheduler?.schedule(build())
    } catch (ex: IllegalArgumentException) {
        Logger5.logError(tag, ex.message)
    }
}
