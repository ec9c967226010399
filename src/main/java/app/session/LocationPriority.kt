/*
 * Accuracy and power levels, mapped to fused Priority constants by PassiveFusedManager.
 */
package app.session

enum class LocationPriority {
    HIGH_ACCURACY,
    BALANCED_POWER_ACCURACY,
    LOW_POWER,
    NO_POWER,
}
