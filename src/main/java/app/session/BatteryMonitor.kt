/*
 * Takes a single battery snapshot when monitoring starts and records it as one BatteryEvent
 * through putData. It reads the sticky ACTION_BATTERY_CHANGED intent first and falls back to
 * BatteryManager properties when that yields level 0. No listener stays registered, so stopping
 * has nothing to undo.
 */
package app.session

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import java.util.Date
import unnamed.TrueDateProvider

class BatteryMonitor(
    private val context: Context,
    trueDateProvider: TrueDateProvider
) : MonitoringProvider<BatteryEvent, BatteryEntity>(trueDateProvider) {

    override fun isConfigValid(monitoringConfiguration: MonitoringConfiguration): Boolean {
        return monitoringConfiguration.isBatteryEnabled
    }

    /**
     * Resolved on first use; getSystemService can return null, which the fallback turns into
     * ManagerNotFoundException.
     */
    private val batteryManager by lazy {
        context.getSystemService(BatteryManager::class.java)
    }

    override suspend fun startMonitoring(monitoringConfiguration: MonitoringConfiguration) {
        // With a null receiver this only returns the current sticky intent and registers nothing,
        // so no unregister is needed.
        val intent = context.registerReceiver(
            null,
            IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        )
        val (isCharging, level) = intent?.let { batteryIntent ->
            val rawLevel = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
            val scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
            val status = batteryIntent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
            val charging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                    status == BatteryManager.BATTERY_STATUS_FULL
            // Level is a percentage of scale: rawLevel 50 with scale 200 gives 25. A missing extra
            // or a missing intent gives 0, which sends control to the fallback.
            charging to if (rawLevel != -1 && scale != -1) {
                ((rawLevel.toFloat() / scale) * 100).toInt()
            } else 0
        } ?: (false to 0)
        // The sticky intent gave no level, so ask BatteryManager directly
        if (level == 0) {
            val bm = batteryManager ?: throw ManagerNotFoundException(BatteryManager::class.java)
            val bmDataCharging = bm.isCharging to bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
            // If BatteryManager also reports capacity 0, there is no usable reading, so
            // startMonitoring fails with BatteryInfoException instead of storing 0.
            if (bmDataCharging.second != 0) {
                putData { counter, date -> createLevelEntity(bmDataCharging, counter, date) }
            } else throw BatteryInfoException()
        } else {
            putData { counter, date -> createChargingEntity(isCharging to level, counter, date) }
        }
    }

    override suspend fun stopMonitoring() {}

    private fun createLevelEntity(bmDataCharging: Pair<Boolean, Int>, counter: Long, date: Date): BatteryEvent {
        return BatteryEvent(counter, date, bmDataCharging.first, bmDataCharging.second)
    }

    private fun createChargingEntity(bmDataCharging: Pair<Boolean, Int>, counter: Long, date: Date): BatteryEvent {
        return BatteryEvent(counter, date, bmDataCharging.first, bmDataCharging.second)
    }
}
