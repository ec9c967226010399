/*
 * Gives a hint that sends the user to the system screen for ignoring battery optimization. It
 * reports the HuaweiIgnoreBatteryOptimization permission type and otherwise relies on
 * BaseHintInteractor.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings

@SuppressLint("BatteryLife", "InlinedApi")
internal class BatteryOptimizationHint(
    permissionChecker: PermissionRequester,
    packageManager: PackageManager,
    hintStepsProvider: HintStepsProvider,
    experiment: PingoOffersFeature,
    hintShowInteractor: HintShowInteractor,
) : BaseHintInteractor(
    permissionChecker,
    packageManager,
    hintShowInteractor
) {
    /**
     * Lazy, so the intent list is built on the first read of intents and reused after that. The
     * experiment and steps provider are captured until then.
     */
    private val intentsLazy = lazy { buildIntentList(experiment, hintStepsProvider) }
    override val intents by intentsLazy

    override val permissionType: PermissionType get() = PermissionType.HuaweiIgnoreBatteryOptimization

    private companion object {

        private fun buildIntentList(
            experiment: PingoOffersFeature,
            hintStepsProvider: HintStepsProvider
        ): List<Intent> {
            // With the new flow on, a bare Intent is used; otherwise a StepsIntent carries the
            // provider's current steps.
            val intent = if (experiment.isNewFlowEnabled()) {
                Intent()
            } else StepsIntent(hintStepsProvider.getSteps())
            return listOf(intent.apply {
                // Both branches get the same settings action, so the list always holds exactly one
                // intent.
                action = Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS
            })
        }
    }
}
