/*
 * Builds the intent for the battery optimization hint of type XiaomiIgnoreBatteryOptimization,
 * which opens the HiddenAppsConfigActivity screen of the com.miui.powerkeeper package. The
 * companion builder receives the interactor itself, so it reads the current context and the
 * application context at build time. The experiment flag decides whether the intent is a plain
 * Intent or a StepsIntent that carries the hint steps.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

@SuppressLint("BatteryLife", "InlinedApi")
class XiaomiBatteryHintInteractor(
    permissionChecker: PermissionRequester,
    packageManager: PackageManager,
    hintStepsProvider: HintStepsProvider,
    experiment: PingoOffersFeature,
    hintShowInteractor: HintShowInteractor,
    private val appContext: Context
) : BaseHintInteractor(permissionChecker, packageManager, hintShowInteractor) {

    /**
     * Built on the first read of intents, so getActivityContext is queried then, not at
     * construction.
     */
    private val hintIntentsLazy = lazy {
        // Inside the lazy block, this is the interactor under construction, passed so the builder
        // can reach its contexts.
        buildHiddenAppsIntents(experiment, hintStepsProvider, this)
    }
    override val intents: List<Intent>
        get() = hintIntentsLazy.value

    override val permissionType: PermissionType = PermissionType.XiaomiIgnoreBatteryOptimization

    companion object {
        private fun buildHiddenAppsIntents(
            experiment: PingoOffersFeature,
            hintStepsProvider: HintStepsProvider,
            interactor: XiaomiBatteryHintInteractor
        ): List<Intent> {
            // The new flow sends a bare Intent, and the old flow wraps the provider's steps in a
            // StepsIntent.
            val miuiBatteryIntent = if (experiment.isNewFlowEnabled()) {
                Intent()
            } else {
                StepsIntent(hintStepsProvider.getSteps())
            }
            miuiBatteryIntent.component = ComponentName(
                "com.miui.powerkeeper",
                "com.miui.powerkeeper.ui.HiddenAppsConfigActivity"
            )

            // With no current context, the package name comes from the application context, so
            // this extra is always set.
            miuiBatteryIntent.putExtra("package_name", (interactor.currentContext ?: interactor.appContext).packageName)
            // The label has no fallback, so it is null when there is no current context.
            miuiBatteryIntent.putExtra("package_label", interactor.currentContext?.getText(R.string.app_name))
            miuiBatteryIntent.action = "miui.intent.action.POWER_HIDE_MODE_APP_LIST"
            miuiBatteryIntent.addCategory(Intent.CATEGORY_DEFAULT)
            // Both list entries are the same Intent object.
            return listOf(miuiBatteryIntent, miuiBatteryIntent)
        }
    }
}
