/*
 * Lists the kinds of recorded exceptions: monitoring failures and connection failures.
 */
package app.session

enum class ExceptionType {
    MONITORING, CONNECTION
}
