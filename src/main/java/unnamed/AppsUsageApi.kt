package unnamed

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The child's installed apps with their usage today (kotlinx-serialization converter). */
interface AppsUsageApi {
    @FormUrlEncoded
    @POST("apps/sendAppsAndUsage?method=apps.sendAppsAndUsage")
    suspend fun sendApps(@Field("apps") apps: String): SendAppsResponse
}
