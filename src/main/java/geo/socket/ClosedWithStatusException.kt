/*
 * Failure that carries a socket's close status code and reason.
 */
package geo.socket

internal class ClosedWithStatusException(code: Short, reason: String) : Exception("Socket closed by status $code and message $reason")
