/*
 * Declares the task endpoints as Retrofit calls returning Rx Singles, so each request starts only
 * on subscribe and emits one parsed body or an error. The method query parameter is fixed in each
 * path. Callers add ids and filters as query parameters, or send request objects as bodies.
 */
package unnamed

import io.reactivex.rxjava3.core.Single
import org.nordatra.app.data.sources.remote.model.NotifyParentRequest
import org.nordatra.app.data.sources.remote.model.SendTaskCompleteRequest
import org.nordatra.app.data.sources.remote.model.SendTaskResultPhotoRequest
import org.nordatra.app.data.sources.remote.model.TaskAndGoalResponse
import org.nordatra.base.network.BaseBooleanResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Task endpoints of the backend (RPC style: path plus ?method=service.method).
 */
interface Session2 {

    /**
     * childId is required here, unlike in fetchFilteredTasks, where it may be null.
     */
    @GET("task/getChildTasks?method=task.getChildTasks")
    fun fetchChildTasks(@Query("childId") childId: String): Single<TaskAndGoalResponse>

    /**
     * The filter[] parameter repeats once per list entry, so two filters send two filter[]
     * parameters; a null childId leaves that parameter out entirely.
     */
    @GET("task/getTasks?method=task.getTasks")
    fun fetchFilteredTasks(
        @Query("filter[]") filters: List<String>,
        @Query("childId") childId: String?
    ): Single<TaskAndGoalResponse>

    @POST("task/notifyParent?method=task.notifyParent")
    fun notifyParent(@Body request: NotifyParentRequest): Single<BaseBooleanResponse>

    @POST("task/complete?method=task.complete")
    fun completeTask(@Body request: SendTaskCompleteRequest): Single<BaseBooleanResponse>

    @POST("task/sendResultPhoto?method=task.sendResultPhoto")
    fun sendTaskResultPhoto(@Body request: SendTaskResultPhotoRequest): Single<BaseBooleanResponse>
}
