/*
 * Enumerates log severities; declared order puts CRITICAL before WARNING and ERROR.
 */
package unnamed

 enum class LogLevel {
    DEBUG,
    INFO,
    CRITICAL,
    WARNING,
    ERROR
}
