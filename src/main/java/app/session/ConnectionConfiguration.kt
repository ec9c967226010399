/*
 * Holds millisecond reconnect delays, read by ConnectionOptions, and a send limit.
 */
package app.session

data class ConnectionConfiguration(
    val startDelay: Long,
    val stepDelay: Long,
    val maxDelay: Long,
    val realtimeDelay: Long,
    val randomDelay: Long,
    val sendMaxCount: Int,
)
