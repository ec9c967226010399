package unnamed

import org.nordatra.pedometer.child.impl.data.StepsResponse
import retrofit2.http.GET

/** The backend's pedometer service: the child's steps per day. */
internal interface ApiService {
    @GET("steps/getDaySteps?method=steps.getDaySteps")
    suspend fun getDaySteps(): StepsResponse
}
