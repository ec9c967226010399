/*
 * Builds Retrofit service proxies with RxJava3 call adapters and a JSON converter chosen per call
 * from Jackson, Gson or kotlinx.serialization. createService goes through getRetrofit, which
 * reuses the Retrofit held for that serializer only if its base URL still equals the provider's
 * current value, and otherwise has createRetrofit build one around a client from createClient.
 */
package unnamed

import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import org.koin.core.component.KoinComponent
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.jackson.JacksonConverterFactory

class ApiServiceProvider(
    private val baseParamsInterceptor: ApiParamsInterceptor,
    private val httpClientProvider: HttpClientProvider,
    private val json: Json,
    private val isDebug: Boolean
) : KoinComponent {

    @Volatile
    private var jacksonRetrofit: Retrofit? = null

    @Volatile
    private var gsonRetrofit: Retrofit? = null

    @Volatile
    private var kotlinRetrofit: Retrofit? = null

    fun <T> createService(
        service: Class<T>,
        getBaseUrl: ResultProvider<String>,
        serializer: SerializerType = SerializerType.Jackson,
        addAdditionalInfo: Boolean = true,
        noCache: Boolean = false
    ): T {
        return getRetrofit(getBaseUrl, addAdditionalInfo, serializer, noCache).create(service)
    }

    private fun createRetrofit(
        getBaseUrl: ResultProvider<String>,
        serializer: SerializerType,
        addAdditionalInfo: Boolean,
        noCache: Boolean
    ): Retrofit {
        val mediaType = "application/json".toMediaType()
        val httpClient = createClient(getBaseUrl, addAdditionalInfo, noCache)
        val builder = (Retrofit.Builder().baseUrl(getBaseUrl.provide())).addConverterFactory(
            when (serializer) {
                // Z in this date pattern formats the zone as a numeric RFC 822 offset such as
                // +0200.
                SerializerType.Gson -> com.google.gson.GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").create()
                    .let { GsonConverterFactory.create(it) }

                SerializerType.Jackson -> JacksonConverterFactory.create()
                SerializerType.Kotlin -> json.asConverterFactory(mediaType)
            }
        )
        return builder.addCallAdapterFactory(RxJava3CallAdapterFactory.create()).client(
            httpClient
        )
            .build()
    }

    private fun getCachedRetrofit(serializer: SerializerType): Retrofit? {
        return when (serializer) {
            SerializerType.Gson -> gsonRetrofit
            SerializerType.Jackson -> jacksonRetrofit
            SerializerType.Kotlin -> kotlinRetrofit
        }
    }

    private fun createClient(
        getBaseUrl: ResultProvider<String>,
        addAdditionalInfo: Boolean,
        noCache: Boolean
    ): OkHttpClient {
        var httpClient: OkHttpClient? = httpClientProvider.get()
        // The shared client is returned as is unless a debug build, disabled extra params or
        // disabled caching calls for a derived copy; newBuilder leaves the shared client
        // unchanged.
        if (isDebug || !addAdditionalInfo || noCache) {
            val builder = httpClientProvider.get().newBuilder()
            if (!addAdditionalInfo) {
                // Removal uses equals on the interceptor list, so nothing is removed unless the
                // shared client holds an interceptor equal to this one.
                builder.interceptors().remove(baseParamsInterceptor)
            }
            if (noCache) {
                builder.cache(null)
            }
            if (isDebug) {
                builder.addInterceptor(DebugInterceptor(getBaseUrl))
            }
            httpClient = builder.build()
        }
        return httpClient!!
    }

    private fun getRetrofit(
        getBaseUrl: ResultProvider<String>,
        addAdditionalInfo: Boolean,
        serializer: SerializerType,
        noCache: Boolean
    ): Retrofit {
        var r: Retrofit? = getCachedRetrofit(serializer)
        // Base URLs are compared as strings after HttpUrl normalization. A provided value lacking
        // the trailing slash that HttpUrl adds to a bare host never matches, so a new Retrofit is
        // built on every call.
        if (r == null || r.baseUrl().toString() != getBaseUrl.provide()) {
            r = createRetrofit(getBaseUrl, serializer, addAdditionalInfo, noCache)
        }
        return r
    }

    companion object : KoinComponent

}
