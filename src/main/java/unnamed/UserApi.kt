/*
 * Declares Retrofit suspend endpoints for user settings, registration and user data. Each path
 * fixes its own method query parameter, and Retrofit adds the annotated Query and QueryMap entries
 * to it.
 */
package unnamed

import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface UserApi {

    @GET("user/setSetting?method=user.setSetting")
    suspend fun setSetting(
        @Query("name") name: String,
        @Query("value") value: String,
    ): MonitoringConfig

    /**
     * The leading slash makes Retrofit resolve this path from the base URL's host root, unlike the
     * relative paths of the other endpoints.
     */
    @POST("/user/setSettings?method=user.setSettings")
    @Headers("Content-Type: application/json")
    suspend fun setSettings(@Body request: SettingsRequest?): GeofenceResponse

    /**
     * Form-encoded: postFields go in the request body, while getQueries join the URL.
     */
    @POST("user/registerByNothing?method=user.registerByNothing&withSettings=1")
    @FormUrlEncoded
    suspend fun registerByNothing(
        @QueryMap getQueries: Map<String, String?>,
        @FieldMap postFields: Map<String, String>,
    ): UserResponse

    @GET("user/getUserData?method=user.getUserData&withSettings=1")
    suspend fun getUserData(
        @Query("u") token: String,
        @Query("reason") reason: String,
        @QueryMap getQueries: Map<String, String>,
    ): UserResponse

    /** The signed-in account's geo uuid (the producer id the tracking SDK registers). */
    @GET("user/getGeoUuid?method=user.getGeoUuid")
    suspend fun getGeoUuid(): GeoUuidResponse
}
