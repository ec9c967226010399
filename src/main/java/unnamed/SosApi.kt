/*
 * Retrofit interface: startSos returns an RxJava Single and status is a suspend call, so callers
 * consume them differently. Each response class is created by Jackson from the raw map and turns
 * its result value into a typed one.
 */
package unnamed

import com.fasterxml.jackson.annotation.JsonCreator
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.POST

/** The backend's SOS calls: start SOS for this child, and the child's SOS status. */
interface SosApi {
    @POST("sos/start?method=sos.start")
    fun startSos(): Single<SosStartResponse>

    @GET("sos/getStatus?method=sos.getStatus")
    suspend fun status(): SosStatusResponse
}

/** Answer of sos.start: true once the SOS runs. */
class SosStartResponse @JsonCreator constructor(delegate: Map<String, Any?>) : MapResponse<Boolean>(delegate) {
    /**
     * Anything other than the Boolean true, such as the string "true", counts as not started.
     */
    override fun handleResult(result: Any): Boolean = result == true
}

/** Answer of sos.getStatus: {"status": "ready"} while an SOS runs, else "idle". */
class SosStatusResponse @JsonCreator constructor(delegate: Map<String, Any?>) : MapResponse<SosStatus>(delegate) {
    /**
     * A result that is not a map, or whose status is not "ready", gives Idle.
     */
    override fun handleResult(result: Any): SosStatus =
        if ((result as? Map<*, *>)?.get("status") == "ready") SosStatus.Ready else SosStatus.Idle
}
