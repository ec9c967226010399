/*
 * Exception whose message carries a response code and text; for example, 404 and "Not Found" give
 * "Bad response: 404 Not Found".
 */
package geo.socket

internal class BadResponseException(
    code: Int,
    message: String,
) : Exception("Bad response: $code $message")
