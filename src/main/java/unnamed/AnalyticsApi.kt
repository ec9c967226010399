/*
 * Retrofit interface that posts events as a form-encoded body with phone and request fields. The
 * returned Call can be executed synchronously or enqueued.
 */
package unnamed

import org.nordatra.analytics.data.network.AnalyticsResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

internal interface AnalyticsApi {

    /** [request] is the JSON list of [Event]s; the answer's `error` is 0 on success. */
    @FormUrlEncoded
    @POST("/analytics/sendEvents?method=analytics.sendEvents")
    fun sendEvent(
        @Field("phone") phone: String,
        @Field("request") request: String,
    ): Call<AnalyticsResponse>
}
