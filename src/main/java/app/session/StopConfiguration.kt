/*
 * Immutable stop settings; the data class generates equality, copy and destructuring.
 */
package app.session

data class StopConfiguration(
    val locationCount: Int,
    val filterCountTime: Long,
    val filterSize: Int,
    val distance: Int,
    val accuracy: Int,
    val timeout: Long,
    val isTimeoutEnabled: Boolean,
    val isLocationEnabled: Boolean
)
