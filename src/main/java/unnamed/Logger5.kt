/*
 * A static logging facade. Each call maps to one LogLevel and forwards the tag and text to the
 * current LogProvider. setLogProvider can replace that provider at any time, and later calls use
 * the new one. A null message is logged as an empty string.
 */
package unnamed

object Logger5 {

    /**
     * Starts as LogProvider.Default() until setLogProvider replaces it.
     */
    private var logProvider: LogProvider = LogProvider.Default()

    @JvmStatic
    fun setLogProvider(logProvider: LogProvider) {
        this.logProvider = logProvider
    }

    @JvmStatic
    fun logDebug(tag: String, message: String?) {
        logProvider.log(LogLevel.DEBUG, tag, message ?: "")
    }

    @JvmStatic
    fun logInfo(tag: String, message: String?) {
        logProvider.log(LogLevel.INFO, tag, message ?: "")
    }

    @JvmStatic
    fun logWarning(tag: String, message: String?) {
        logProvider.log(LogLevel.WARNING, tag, message ?: "")
    }

    @JvmStatic
    fun logError(tag: String, message: String?) {
        logProvider.log(LogLevel.ERROR, tag, message ?: "")
    }

    @JvmStatic
    fun logThrowable(tag: String, throwable: Throwable) {
        // Logged at ERROR, with the full stack trace text as the message.
        logProvider.log(LogLevel.ERROR, tag, throwable.toStackTraceString())
    }

    @JvmStatic
    fun logCritical(tag: String, message: String?) {
        logProvider.log(LogLevel.CRITICAL, tag, message ?: "")
    }
}
