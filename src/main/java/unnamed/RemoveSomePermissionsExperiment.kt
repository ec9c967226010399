/*
 * Ties the experiment key to its variant check.
 */
package unnamed

/**
 * Experiment that drops some stages from the first-session set-up.
 */
class RemoveSomePermissionsExperiment(
    offersProvider: ExperimentProvider
) : BaseOffer(offersProvider) {

    override val flowType: Experiment = Experiment.REMOVE_SOME_PERMISSIONS_FROM_PINGO

    /**
     * Only the variant "new" turns it on; any other value means off.
     */
    fun isEnabled() = variant() == "new"
}
