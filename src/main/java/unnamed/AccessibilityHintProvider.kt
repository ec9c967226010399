package unnamed

import android.content.Intent
import android.content.pm.PackageManager

class AccessibilityHintProvider(
    permissionChecker: PermissionChecker,
    packageManager: PackageManager,
    hintShowInteractor: HintShowInteractor
) : BaseHintInteractor(permissionChecker, packageManager, hintShowInteractor) {

    /**
     * Built on first use, and the same list is returned afterwards.
     */
    private val hintIntents by lazy {
        listOf(Intent(android.provider.Settings.ACTION_ACCESSIBILITY_SETTINGS))
    }

    override val hintType: PermissionType = PermissionType.Accessibility

    /**
     * Opens the system accessibility settings screen.
     */
    override fun getHintIntents(): List<Intent> = hintIntents
}
