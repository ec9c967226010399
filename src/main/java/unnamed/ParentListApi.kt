/*
 * Retrofit service with one suspending GET returning the parent list.
 */
package unnamed

import retrofit2.http.GET

interface ParentListApi {
    @GET("?method=parentlist.getDataByChild")
    suspend fun getParentList(): ParentListResponse
}
