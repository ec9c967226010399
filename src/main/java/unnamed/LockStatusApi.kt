/*
 * A Retrofit POST with no body, where the method name also travels in the query string.
 */
package unnamed

import retrofit2.http.POST

/**
 * Screen-time lock endpoint of the backend (kotlinx-serialization converter).
 */
interface LockStatusApi {
    @POST("applock/getLockStatus?method=applock.getLockStatus")
    suspend fun getLockStatus(): LockStatusResponse
}
