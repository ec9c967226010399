/*
 * Records one ringer-mode snapshot as a RingModeEvent when monitoring starts, provided the
 * configuration enables ring mode. The value comes from the last sticky ringer-mode broadcast,
 * with AudioManager as the fallback when that yields NONE. putData from MonitoringProvider
 * supplies the event's id and date. No receiver stays registered, so stopMonitoring has nothing to
 * undo.
 */
package app.session

import android.content.Context
import android.content.IntentFilter
import android.media.AudioManager
import unnamed.TrueDateProvider

class RingerModeMonitor(
    private val context: Context,
    trueDateProvider: TrueDateProvider,
) : MonitoringProvider<RingModeEvent, RingModeEntity>(trueDateProvider) {

    private val audioManager: AudioManager? by lazy {
        context.getSystemService(AudioManager::class.java)
    }

    override fun isConfigValid(monitoringConfiguration: MonitoringConfiguration): Boolean {
        return monitoringConfiguration.isRingModeEnabled
    }

    override suspend fun startMonitoring(conf: MonitoringConfiguration) {
        val intentFilter = IntentFilter(AudioManager.RINGER_MODE_CHANGED_ACTION)
        // A null receiver only returns the current sticky intent without registering anything; a
        // missing intent and a missing extra (-1) both end up as NONE.
        val intent = context.registerReceiver(null, intentFilter)
        val ringMode = intent
            ?.getIntExtra(AudioManager.EXTRA_RINGER_MODE, -1)
            ?.let { ringerModeValue ->
                ringerModeFromInt(ringerModeValue)
            } ?: RingerMode.NONE
        // Without a usable sticky broadcast value, ask the AudioManager directly
        if (ringMode == RingerMode.NONE) {
            // An absent AudioManager aborts the start with ManagerNotFoundException, and an
            // unrecognized ringerMode still records NONE.
            val audioManager = audioManager ?: throw ManagerNotFoundException(AudioManager::class.java)
            val ringerModeValue = audioManager.ringerMode
            putData { id, date ->
                RingModeEvent(id, date, ringerModeFromInt(ringerModeValue))
            }
        } else {
            putData { id, date ->
                RingModeEvent(id, date, ringMode)
            }
        }
    }

    override suspend fun stopMonitoring() {}

    /**
     * Example: RINGER_MODE_VIBRATE becomes VIBRATION, while -1 or any other unknown value becomes
     * NONE.
     */
    private fun ringerModeFromInt(int: Int): RingerMode {
        return when (int) {
            AudioManager.RINGER_MODE_SILENT -> RingerMode.SILENT
            AudioManager.RINGER_MODE_VIBRATE -> RingerMode.VIBRATION
            AudioManager.RINGER_MODE_NORMAL -> RingerMode.SOUND
            else -> RingerMode.NONE
        }
    }
}
