package unnamed

/**
 * An experiment that this child takes part in. The group comes from the experiment provider on
 * first use and is kept until refresh() reads it again.
 */
abstract class BaseOffer(
    private val offersProvider: ExperimentProvider
) {
    abstract val flowType: Experiment

    private var group: String? = null

    fun variant(): String {
        return group ?: offersProvider.getGroup(flowType.experimentId).also { group = it }
    }

    fun refresh() {
        group = offersProvider.getGroup(flowType.experimentId)
    }

    /**
     * Forgets the group, so the next variant() asks the provider again.
     */
    fun clear() {
        group = null
    }
}
