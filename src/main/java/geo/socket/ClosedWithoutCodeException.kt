/*
 * Failure raised when a socket closes without a status code.
 */
package geo.socket

internal class ClosedWithoutCodeException : Exception("Socket closed without any code")
