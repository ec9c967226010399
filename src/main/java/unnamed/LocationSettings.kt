/*
 * Hides how the setting is read behind a single check.
 */
package unnamed

/**
 * Whether the device's network location source is switched on.
 */
interface LocationSettings {
    fun isEnabled(): Boolean
}
