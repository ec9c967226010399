/*
 * The two sides that open a socket, each with its lowercase string value.
 */
package geo.socket

/**
 * Who opens the socket; value is sent in the Geo-UserType header and on registration.
 */
enum class UserRole(val value: String) {
    PRODUCER("producer"),
    CONSUMER("consumer"),
}
