/*
 * Throwable helpers that both return the full stack trace text, plus top-level calls that pass a
 * tag and a nullable message unchanged to Logger5.
 */
package unnamed

fun Throwable.describe(): String = stackTraceToString()

fun Throwable.toLogMessage(): String = stackTraceToString()

fun logDebug(tag: String, message: String?) = Logger5.logDebug(tag, message)

fun logInfo(tag: String, message: String?) = Logger5.logInfo(tag, message)

fun logWarning(tag: String, message: String?) = Logger5.logWarning(tag, message)
