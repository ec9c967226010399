/*
 * Enum with two display modes, OVERLAY and ACTIVITY.
 */
package unnamed

enum class OverlayMode {
    OVERLAY,
    ACTIVITY
}
