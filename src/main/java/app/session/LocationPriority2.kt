/*
 * Four location request priority levels, from highest accuracy down to no power.
 */
package app.session

enum class LocationPriority2 {
    HIGH_ACCURACY,

    BALANCED_POWER_ACCURACY,

    LOW_POWER,

    NO_POWER
}
