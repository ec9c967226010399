/*
 * Lists eight constants: GNSS, a model and a vendor entry for each of three sensors, and battery
 * health.
 */
package unnamed

enum class BatteryFeature {
    GNSS, ACCELEROMETER_MODEL, ACCELEROMETER_VENDOR, STEP_COUNTER_MODEL, STEP_COUNTER_VENDOR, STEP_DETECTOR_MODEL, STEP_DETECTOR_VENDOR, BATTERY_HEALTH
}
