/*
 * A Retrofit GET for the experiment offers, which adds the caller's parameters to the query
 * string.
 */
package unnamed

import org.nordatra.experiments.impl.data.internet.ExperimentOffersResponse
import retrofit2.http.GET
import retrofit2.http.QueryMap

internal interface ExperimentApi {

    /** The path repeats the method name as a query parameter, as the app's other calls do. */
    @GET("/experiments/getOffers?method=experiments.getOffers")
    suspend fun fetchExperiments(@QueryMap params: Map<String, @JvmSuppressWildcards Any>?): ExperimentOffersResponse
}
