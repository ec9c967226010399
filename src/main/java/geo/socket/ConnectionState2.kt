/*
 * The four lifecycle states a socket connection can be in.
 */
package geo.socket

enum class ConnectionState2 {
    CONNECTED,
    CONNECTING,
    DISCONNECTING,
    DISCONNECTED,
}
