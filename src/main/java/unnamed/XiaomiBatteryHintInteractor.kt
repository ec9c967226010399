package unnamed

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

@SuppressLint("BatteryLife", "InlinedApi")
class XiaomiBatteryHintInteractor(
    permissionChecker: PermissionChecker,
    packageManager: PackageManager,
    hintStepsProvider: HintStepsProvider,
    experiment: Experiment,
    hintShowInteractor: AppInfoProvider,
    private val appContext: Context
) : HintScreenBase(permissionChecker, packageManager, hintShowInteractor) {

    /**
     * Built on the first read of hintIntents, so getActivityContext is queried then, not at
     * construction.
     */
    private val hintIntentsLazy = lazy {
        buildHiddenAppsIntents(experiment, hintStepsProvider, this)
    }
    override val hintIntents: List<Intent>
        get() = hintIntentsLazy.value

    override val hintType: PermissionType = PermissionType.XiaomiIgnoreBatteryOptimization

    companion object {
        private fun buildHiddenAppsIntents(
            experiment: Experiment,
            hintStepsProvider: HintStepsProvider,
            interactor: XiaomiBatteryHintInteractor
        ): List<Intent> {
            val miuiBatteryIntent = if (experiment.isActive()) {
                Intent()
            } else {
                PackageSettingsIntent(hintStepsProvider.getSteps())
            }
            miuiBatteryIntent.component = ComponentName(
                "com.miui.powerkeeper",
                "com.miui.powerkeeper.ui.HiddenAppsConfigActivity"
            )

            // Falls back to the application context when there is no activity context; both give
            // the same package name.
            miuiBatteryIntent.putExtra("package_name", (interactor.getActivityContext() ?: interactor.appContext).packageName)
            // With no activity context the label is null, and a null CharSequence extra is stored.
            miuiBatteryIntent.putExtra("package_label", interactor.getActivityContext()?.getText(R.string.app_name))
            miuiBatteryIntent.action = "miui.intent.action.POWER_HIDE_MODE_APP_LIST"
            miuiBatteryIntent.addCategory(Intent.CATEGORY_DEFAULT)
            // Both entries are the same Intent object, so changing one changes the other.
            return listOf(miuiBatteryIntent, miuiBatteryIntent)
        }
    }
}
