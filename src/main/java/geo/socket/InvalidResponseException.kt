/*
 * Reports a server response that could not be used, with its message.
 */
package geo.socket

class InvalidResponseException(message: String) : Exception("Invalid response: $message")
