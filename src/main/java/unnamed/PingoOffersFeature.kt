/*
 * Gates the new-flow experiment on the Android version and the variant. Offers refresh only where
 * the version check passes.
 */
package unnamed

import android.os.Build

class PingoOffersFeature(
    offersProvider: ExperimentProvider
) : BaseOffer(offersProvider) {

    override val flowType: Experiment = Experiment.PINGO_NEW_FLOW

    /**
     * The check is strictly greater than Q, so Android 10 itself fails it.
     */
    private fun isSdkSupported() = Build.VERSION.SDK_INT > Build.VERSION_CODES.Q

    fun isNewFlowEnabled() = isSdkSupported() && variant() == "new"

    fun updateOffers() {
        if (isSdkSupported()) {
            refresh()
        }
    }
}
