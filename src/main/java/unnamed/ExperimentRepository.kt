package unnamed

/** The experiments (offers) the server has for this device, kept in memory and in a database. */
interface ExperimentRepository {

    /** Fetches the offers; waits at most [timeout] ms. A load already running is joined. */
    suspend fun load(timeout: Long, params: Map<String, Any>?)

    /** The offer's state, [SpecialOffer.NotInitializedOffer] before any load, null when unknown. */
    fun getOfferState(id: String): SpecialOffer?
}
