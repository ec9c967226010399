/*
 * Carries the HTTP code and message of a rejected JWT token response.
 */
package geo.socket

class InvalidJwtTokenException(code: Int, message: String) : Exception("Invalid jwt token response with code $code: $message")
