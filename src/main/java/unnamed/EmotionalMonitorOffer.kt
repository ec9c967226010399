/*
 * Offer for the emotional monitor experiment, eligible only for ages 9 to 16 inclusive in the
 * variant "new".
 */
package unnamed

class EmotionalMonitorOffer(
    offersProvider: ExperimentProvider,
    private val childFamilyInteractor: ChildFamilyInteractor,
): BaseOffer(offersProvider) {

    override val flowType: Experiment = Experiment.EMOTIONAL_MONITOR

    fun isEligible(): Boolean {
        return childFamilyInteractor.getAge() in 9..16 && variant() == "new"
    }
}
