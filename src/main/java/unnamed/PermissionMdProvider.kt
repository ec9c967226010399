/*
 * Reads its experiment's variant through BaseOffer and is on only for the variant "new".
 */
package unnamed

/**
 * Experiment that shows a success screen once the location stages are done.
 */
class PermissionMdProvider(
    offersProvider: ExperimentProvider
) : BaseOffer(offersProvider) {

    override val flowType: Experiment = Experiment.PINGO_GEO_SUCCESS_SCREEN

    fun isEnabled() = variant() == "new"
}
