/*
 * Four results: success, a rejected code, and two kinds of failure.
 */
package unnamed

/**
 * Outcome of adding a parent by code.
 */
enum class ProcessSession {
    Ok,
    IncorrectCode,
    NetworkError,
    UnknownError,
}
