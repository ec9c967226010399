/*
 * Default maps each level to a logcat priority and writes the line directly with Log.println; the
 * extension at the end turns a throwable into its full stack trace text.
 */
package unnamed

import android.util.Log

/**
 * Where Logger5 writes; Default writes to logcat.
 */
interface LogProvider {
    fun log(level: LogLevel, tag: String, message: String)

    class Default : LogProvider {
        override fun log(level: LogLevel, tag: String, message: String) {
            val priority = when (level) {
                LogLevel.DEBUG -> Log.DEBUG
                LogLevel.INFO -> Log.INFO
                // CRITICAL has no logcat level of its own, so it goes out at ASSERT, the highest
                // priority.
                LogLevel.CRITICAL -> Log.ASSERT
                LogLevel.WARNING -> Log.WARN
                LogLevel.ERROR -> Log.ERROR
            }
            Log.println(priority, tag, message)
        }
    }
}

fun Throwable.toStackTraceString(): String = stackTraceToString()
