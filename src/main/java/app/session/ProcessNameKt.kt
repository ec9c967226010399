/*
 * Returns the name of the current process. Android 9 and later ask Application directly. Older
 * versions search the running app processes for the current pid, and if that fails in any way they
 * read /proc.
 */
package app.session

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException

@Suppress("ThrowsCount")
internal fun Context.processName(): String {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        return Application.getProcessName()
    }
    @Suppress("TooGenericExceptionCaught")
    try {
        val processId = Process.myPid()
        val activityManager = getSystemService(Context.ACTIVITY_SERVICE)
                as ActivityManager
        activityManager.runningAppProcesses?.forEach { processInfo ->
            if (processInfo.pid == processId) {
                return processInfo.processName
            }
        }
        // Reaching this throw means no entry matched the pid or the list was null; it sends
        // control to the /proc fallback.
        throw RuntimeException()
    } catch (ex: Exception) {
        // Fall back to the process command line
        val cmdlineFile = File("/proc/${Process.myPid()}/cmdline")
        try {
            BufferedReader(FileReader(cmdlineFile)).use { reader ->
                return buildString {
                    // cmdline holds NUL-separated arguments, so reading stops at the first NUL or
                    // at end of file (-1), which leaves only the first argument, the process name.
                    while (true) {
                        val c = reader.read()
                        if (c > 0) {
                            append(c.toChar())
                        } else {
                            break
                        }
                    }
                }
            }
        } catch (ex: IOException) {
            // An unreadable file surfaces as an unchecked RuntimeException wrapping the
            // IOException.
            throw RuntimeException(ex)
        }
    }
}
