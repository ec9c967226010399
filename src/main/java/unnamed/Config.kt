package unnamed

import io.reactivex.rxjava3.core.Single
import org.nordatra.base.network.BaseBooleanResponse
import retrofit2.http.GET

/** The backend's view of this device (the account is the request's `u`). */
interface Config {

    /** Whether the backend holds a push token for this device. */
    @GET("user/hasPushToken?method=user.hasPushToken")
    fun hasPushToken(): Single<BaseBooleanResponse>
}
