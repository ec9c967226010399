package unnamed

/** The tracking SDK's name for the static logger. */
typealias Logger = Logger5
