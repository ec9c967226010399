package unnamed

/** One log line as the log screens and the export read it: the [LogModel]. */
typealias LogData = LogModel
