/*
 * Two suspending Retrofit calls; each names its method both in the path and in a method query
 * parameter.
 */
package unnamed

import retrofit2.http.POST

/**
 * Anti-removal endpoints of the backend (kotlinx-serialization converter).
 */
interface RemovalProtectionApi {
    @POST("antiremoval/getStateByChild?method=antiremoval.getStateByChild")
    suspend fun getStateByChild(): AntiRemovalStateDto

    /**
     * A Unit return reads no body, but a non-2xx response still throws from the call.
     */
    @POST("antiremoval/tryToRemove?method=antiremoval.tryToRemove")
    suspend fun tryToRemove()
}
