/*
 * Configures the shared hint flow for power saving by supplying the system power usage summary
 * intent and tagging the hint PowerSaving.
 */
package unnamed

import android.content.Intent
import android.content.pm.PackageManager

class PowerSavingHint(
    permissionChecker: PermissionRequester,
    packageManager: PackageManager,
    hintShowInteractor: HintShowInteractor
) : BaseHintInteractor(
    permissionChecker,
    packageManager,
    hintShowInteractor
) {

    /**
     * Built lazily on first access, then the same list is returned.
     */
    override val intents: List<Intent> by lazy {
        listOf(
            Intent("android.intent.action.POWER_USAGE_SUMMARY")
        )
    }

    override val permissionType: PermissionType = PermissionType.PowerSaving
}
