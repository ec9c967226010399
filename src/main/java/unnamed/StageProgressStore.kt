/*
 * Holds four small set-up helpers: stage progress in a private preferences file, analytics of each
 * passed stage, a check of the device's maker and a check of the network location source. Each
 * implements one interface, so callers depend on the interface only.
 */
package unnamed

import android.content.Context
import org.nordatra.childpermissions.presentation.stages.base.StageContract

/** The set-up stages the child has been through (granted or declined), kept across starts. */
class StageProgressStore(context: Context) : StagesInteractor {

    private val preferences = context.getSharedPreferences("permission_stages", Context.MODE_PRIVATE)

    /**
     * The key is the stage's runtime class name, so every instance of one stage class shares one
     * flag, and an unseen stage reads false.
     */
    override fun isStageCompleted(stage: StageContract): Boolean =
        preferences.getBoolean(stage.javaClass.name, false)

    fun completeStage(stage: StageContract) {
        // Only ever writes true; nothing here clears a stage.
        preferences.edit().putBoolean(stage.javaClass.name, true).apply()
    }
}

/** Each stage passed, with the state it was left in. */
class StageAnalytics(private val analytics: AnalyticsTracker) : PermissionsAnalytics {
    override fun trackStage(stage: StageContract) {
        analytics.trackEvent(
            "permission_stage_passed",
            mapOf("stage" to stage.javaClass.simpleName, "state" to stage.permissionState.name)
        )
    }
}

/** The device's maker, from the build. */
class BuildVendorDetector : DeviceVendorDetector {
    /**
     * Matches enum names against Build.MANUFACTURER ignoring case; a maker with no matching name
     * gives Other.
     */
    override fun getVendor(): Manufacturer =
        Manufacturer.values().firstOrNull { it.name.equals(android.os.Build.MANUFACTURER, ignoreCase = true) }
            ?: Manufacturer.Other

    override fun isMiuiPresent(): Boolean = getVendor() == Manufacturer.Xiaomi

    override fun isEmuiPresent(): Boolean = getVendor() == Manufacturer.Huawei || getVendor() == Manufacturer.Honor
}

/** Whether the network location source is on. */
class LocationSourcesChecker(private val context: Context) : LocationSettings {
    override fun isEnabled(): Boolean =
        context.getSystemService(android.location.LocationManager::class.java)!!
            .isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER)
}
