/*
 * Exception whose message carries the unrecognized health check status number.
 */
package app.session

class InvalidHealthCheckStatusException(number: Int) : Exception("Invalid health check status type $number")
