/*
 * Retrofit declaration of the single backend call that fetches the whole sticker list.
 */
package unnamed

import io.reactivex.rxjava3.core.Single
import org.nordatra.app.data.sources.remote.model.StickersResponse
import retrofit2.http.GET

/**
 * Sticker catalogue of the backend.
 */
interface StickersApi {
    @GET("sticker/getList?method=sticker.getList")
    fun getStickers(): Single<StickersResponse>
}
