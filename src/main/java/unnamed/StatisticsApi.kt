/*
 * A Retrofit interface that posts a statistic as a form-encoded body with data, time and tz
 * fields. The query string names the method, and the call returns a Single of BaseBooleanResponse.
 */
package unnamed

import io.reactivex.rxjava3.core.Single
import org.nordatra.base.network.BaseBooleanResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface StatisticsApi {

    @POST("/app/setNewStatistic?method=app.setNewStatistic")
    @FormUrlEncoded
    fun setNewStatistic(
        @Field("data") data: String,
        @Field("time") time: Long,
        @Field("tz") tz: String,
    ): Single<BaseBooleanResponse>

}
