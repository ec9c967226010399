/*
 * A hint interactor for the accessibility permission. It gives the base class one intent, which
 * opens the system accessibility settings.
 */
package unnamed

import android.content.Intent
import android.content.pm.PackageManager

class AccessibilityHintProvider(
    permissionChecker: PermissionRequester,
    packageManager: PackageManager,
    hintShowInteractor: HintShowInteractor
) : BaseHintInteractor(permissionChecker, packageManager, hintShowInteractor) {

    /**
     * Built once, on first access, so every read of intents returns the same list and the same
     * Intent object.
     */
    private val hintIntents by lazy {
        listOf(Intent(android.provider.Settings.ACTION_ACCESSIBILITY_SETTINGS))
    }

    override val permissionType: PermissionType = PermissionType.Accessibility

    override val intents: List<Intent> get() = hintIntents
}
