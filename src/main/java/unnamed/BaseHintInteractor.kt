package unnamed

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

/**
 * A settings hint for one permission type: the settings screens that grant it, and the screen the
 * user is on now.
 */
abstract class BaseHintInteractor(
    protected val permissionChecker: PermissionRequester,
    protected val packageManager: PackageManager,
    private val hintShowInteractor: HintShowInteractor
) {
    /**
     * Settings screens that grant [permissionType], best first.
     */
    abstract val intents: List<Intent>

    abstract val permissionType: PermissionType

    /**
     * The activity the user is on now, or null when none is shown.
     */
    val currentContext: Context?
        get() = hintShowInteractor.getActivityContext()
}
