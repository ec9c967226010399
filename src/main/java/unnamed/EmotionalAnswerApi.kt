/*
 * Retrofit interface that posts a MessageDto as a JSON body to the emotional answer endpoint and
 * returns the parsed Response from a suspend call.
 */
package unnamed

import org.nordatra.pingofriend.data.MessageDto
import org.nordatra.pingofriend.data.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface EmotionalAnswerApi {

    @Headers("Content-Type: application/json")
    @POST("/emotional/answer?method=emotional.answer")
    suspend fun sendEmotionalAnswer(@Body messageDto: MessageDto): Response
}
