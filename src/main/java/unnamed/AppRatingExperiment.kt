package unnamed

/** The store feedback experiment: its "new" groups ask the child to rate the app, "old" does not. */
class AppRatingExperiment(offersProvider: ExperimentProvider) : BaseOffer(offersProvider) {

    override val flowType: Experiment = Experiment.STORE_FEEDBACK_EXPERIMENT_GLOBAL

    fun isRateEnabled() = variant() != "old"
}
