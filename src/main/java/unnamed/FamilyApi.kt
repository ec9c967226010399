/*
 * Offers two forms of the same form-encoded POST, which links a parent by code and also sends the
 * child's age: one returns an RxJava Single and the other suspends.
 */
package unnamed

import io.reactivex.rxjava3.core.Single
import org.nordatra.family.child.data.AddParentResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Family endpoints of the backend: link this child to a parent by the parent's code.
 */
interface FamilyApi {
    @FormUrlEncoded
    @POST("parent/addParent?method=parent.addParent")
    fun addParent(@Field("code") code: String, @Field("age") age: Int): Single<AddParentResponse>

    /**
     * Uses the same path and fields as addParent; only the calling style differs.
     */
    @FormUrlEncoded
    @POST("parent/addParent?method=parent.addParent")
    suspend fun addParentSuspend(@Field("code") code: String, @Field("age") age: Int): AddParentResponse
}
