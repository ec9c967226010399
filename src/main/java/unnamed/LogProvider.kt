package unnamed

import android.util.Log

/** Where [Logger5] writes its lines. */
interface LogProvider {

    fun log(level: LogLevel, tag: String, message: String)

    /** Writes to logcat until another provider is set. */
    class Default : LogProvider {
        override fun log(level: LogLevel, tag: String, message: String) {
            val priority = when (level) {
                LogLevel.DEBUG -> Log.DEBUG
                LogLevel.INFO -> Log.INFO
                LogLevel.CRITICAL -> Log.ASSERT
                LogLevel.WARNING -> Log.WARN
                LogLevel.ERROR -> Log.ERROR
            }
            Log.println(priority, tag, message)
        }
    }
}
