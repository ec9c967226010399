package app.session

/**
 * Tags stored exceptions by source: monitoring or connection.
 */
internal enum class ExceptionType {
    MONITORING, CONNECTION
}
