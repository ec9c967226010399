package unnamed

import android.util.Log

/**
 * Where Logger5 sends each line; Default writes to logcat.
 */
interface LogProvider {

    fun log(level: LogLevel, tag: String, message: String)

    class Default : LogProvider {
        override fun log(level: LogLevel, tag: String, message: String) {
            when (level) {
                LogLevel.DEBUG -> Log.d(tag, message)
                LogLevel.INFO -> Log.i(tag, message)
                LogLevel.WARNING -> Log.w(tag, message)
                LogLevel.ERROR, LogLevel.CRITICAL -> Log.e(tag, message)
            }
        }
    }
}
