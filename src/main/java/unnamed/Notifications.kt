/*
 * Builds one string per feature from the sensor service, the package manager and the last battery
 * broadcast. A missing service, sensor or broadcast gives an empty string or -1 instead of
 * throwing.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.BatteryManager

/** Reads the device's hardware for the hardware analytics: one value per [BatteryFeature]. */
class Notifications(private val context: Context) {

    fun getHardwareInfo(): Map<BatteryFeature, String> {
        val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
        // getDefaultSensor returns null when the device lacks that sensor, which becomes an empty
        // model and an empty vendor.
        val accelerometer = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        val stepCounter = sensorManager?.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)
        val stepDetector = sensorManager?.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR)
        // With a null receiver, nothing is registered; the call just returns the last sticky
        // battery broadcast, or null.
        val battery = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        // GNSS becomes "true" or "false"; battery health is the BatteryManager constant as decimal
        // text, for example BATTERY_HEALTH_GOOD as "2", or "-1" when there is no data.
        return mapOf(
            BatteryFeature.GNSS to context.packageManager.hasSystemFeature(PackageManager.FEATURE_LOCATION_GPS).toString(),
            BatteryFeature.ACCELEROMETER_MODEL to (accelerometer?.name ?: ""),
            BatteryFeature.ACCELEROMETER_VENDOR to (accelerometer?.vendor ?: ""),
            BatteryFeature.STEP_COUNTER_MODEL to (stepCounter?.name ?: ""),
            BatteryFeature.STEP_COUNTER_VENDOR to (stepCounter?.vendor ?: ""),
            BatteryFeature.STEP_DETECTOR_MODEL to (stepDetector?.name ?: ""),
            BatteryFeature.STEP_DETECTOR_VENDOR to (stepDetector?.vendor ?: ""),
            BatteryFeature.BATTERY_HEALTH to (battery?.getIntExtra(BatteryManager.EXTRA_HEALTH, -1) ?: -1).toString(),
        )
    }
}
