/*
 * Enabled only when the experiment's variant is exactly "new"; any other variant leaves it off.
 */
package unnamed

/**
 * Experiment that shows an "almost done" screen before the last stages.
 */
class PermissionMdHolder(
    offersProvider: ExperimentProvider
) : BaseOffer(offersProvider) {

    override val flowType: Experiment = Experiment.PINGO_ALMOST_DONE_SCREEN

    fun isEnabled() = variant() == "new"
}
