/*
 * Decodes an HTTP response body into T by handing it and the stored loader to the body serializer.
 */
package unnamed

import java.io.IOException
import okhttp3.ResponseBody
import unnamed.Converter

internal class DecodingAdapter<T>(
    loader: ValueSerializer<out T>,
    private val serializer: BodySerializer,
) : Converter<ResponseBody, T> {
    /**
     * The cast lets decodeBody return T, and it is not checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    private val loader = loader as ValueSerializer<T>

    @Throws(IOException::class)
    override fun convert(value: ResponseBody): T = serializer.decodeBody(loader, value)
}
