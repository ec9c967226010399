/*
 * Sends each log call to Timber under its tag. Levels map to Android Log priorities, from DEBUG at
 * 3 to CRITICAL at 7.
 */
package unnamed

import timber.log.Timber

class LogcatLogger : LogProvider {
    override fun log(level: LogLevel, tag: String, message: String) {
        val l = when (level) {
            LogLevel.DEBUG -> 3
            LogLevel.INFO -> 4
            LogLevel.CRITICAL -> 7
            LogLevel.WARNING -> 5
            LogLevel.ERROR -> 6
        }
        Timber.tag(tag).log(l, message)
    }
}
