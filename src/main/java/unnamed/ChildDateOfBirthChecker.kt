/*
 * Reports whether either the global or the RU child date-of-birth experiment resolves to the "new"
 * variant, and calls clear() on both trackers. The trackers are inner BaseOffer subclasses, so
 * both read from the checker's offersProvider.
 */
package unnamed

public class ChildDateOfBirthChecker(
    private val offersProvider: ExperimentProvider,
) {
    private val globalTracker = GlobalDobTracker()
    private val ruTracker = RuDobTracker()

    public fun hasNewEntries(): Boolean {
        return globalTracker.isNew() || ruTracker.isNew()
    }

    public fun clearAll() {
        globalTracker.clear()
        ruTracker.clear()
    }

    private inner class GlobalDobTracker : BaseOffer(offersProvider) {
        override val flowType = Experiment.CHILD_DATE_OF_BIRTH_GLOBAL
        fun isNew(): Boolean = variant() == "new"
    }

    private inner class RuDobTracker : BaseOffer(offersProvider) {
        override val flowType = Experiment.CHILD_DATE_OF_BIRTH_RU
        fun isNew(): Boolean = variant() == "new"
    }
}
