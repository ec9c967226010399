/*
 * Retrofit interface. Each call posts to a path relative to the base URL, with the backend method
 * name also in the query.
 */
package unnamed

import org.nordatra.callscreening.child.whitelist.domain.remote.WhitelistChildEnabledResponse
import org.nordatra.callscreening.child.whitelist.domain.remote.WhitelistHandledCallResponse
import retrofit2.http.POST
import retrofit2.http.Query

/** Whitelist endpoints of the backend (Jackson converter). */
interface ViewModelHolder {
    @POST("whitelist/isEnabled?method=whitelist.isEnabled")
    suspend fun isWhitelisted(): WhitelistChildEnabledResponse

    /**
     * The two flags are sent as query parameters, written as true or false; the POST has no body.
     */
    @POST("whitelist/setHandledCall?method=whitelist.setHandledCall")
    suspend fun setHandledCall(@Query("isBlocked") isBlocked: Boolean, @Query("isHidden") isHidden: Boolean): WhitelistHandledCallResponse
}
