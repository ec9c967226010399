package unnamed

import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import org.koin.core.component.KoinComponent
import okhttp3.OkHttpClient as HttpClient
import retrofit2.Retrofit as ApiClient
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory as CallAdapters
import retrofit2.converter.gson.GsonConverterFactory as GsonConverters
import retrofit2.converter.jackson.JacksonConverterFactory as JacksonConverters

class ApiServiceProvider(
    private val baseParamsInterceptor: ApiParamsInterceptor,
    private val httpClientProvider: HttpClientProvider,
    private val json: Json,
    private val isDebug: Boolean
) : KoinComponent {

    /**
     * Volatile so every thread reads the latest cached client reference.
     */
    @Volatile
    private var jacksonRetrofit: ApiClient? = null

    @Volatile
    private var gsonRetrofit: ApiClient? = null

    @Volatile
    private var kotlinRetrofit: ApiClient? = null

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
    ): ApiClient {
        // Used only by the Kotlin serializer branch.
        val mediaType = "application/json".toMediaType()
        val httpClient = createClient(getBaseUrl, addAdditionalInfo, noCache)
        val builder = (ApiClient.Builder().baseUrl(getBaseUrl.provide())).addConverterFactory(
            when (serializer) {
                // The Z pattern writes and reads numeric zone offsets such as +0000.
                SerializerType.Gson -> com.google.gson.GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").create()
                    .let { GsonConverters.create(it) }

                SerializerType.Jackson -> JacksonConverters.create()
                SerializerType.Kotlin -> json.asConverterFactory(mediaType)
            }
        )
        return builder.addCallAdapterFactory(CallAdapters.create()).client(
            httpClient
        )
            .build()
    }

    private fun getCachedRetrofit(serializer: SerializerType): ApiClient? {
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
    ): HttpClient {
        var httpClient: HttpClient? = httpClientProvider.get()
        // The shared client is returned unchanged unless a variant is needed; newBuilder copies it
        // so the shared instance is never altered.
        if (isDebug || !addAdditionalInfo || noCache) {
            val builder = httpClientProvider.get().newBuilder()
            if (!addAdditionalInfo) {
                // Removal matches by equality, so only this same interceptor instance is taken
                // out; if it is absent nothing changes.
                builder.interceptors().remove(baseParamsInterceptor)
            }
            if (noCache) {
                // A null cache turns off response caching for this client only.
                builder.cache(null)
            }
            if (isDebug) {
                builder.addInterceptor(DebugInterceptor(getBaseUrl))
            }
            httpClient = builder.build()
        }
        // Always non-null here, because both branches assign a built client.
        return httpClient!!
    }

    private fun getRetrofit(
        getBaseUrl: ResultProvider<String>,
        addAdditionalInfo: Boolean,
        serializer: SerializerType,
        noCache: Boolean
    ): ApiClient {
        var r: ApiClient? = getCachedRetrofit(serializer)
        // Rebuild when nothing is cached for this serializer or the provided base URL differs from
        // the cached client's URL string.
        if (r == null || r.baseUrl().toString() != getBaseUrl.provide()) {
            r = createRetrofit(getBaseUrl, serializer, addAdditionalInfo, noCache)
        }
        return r
    }

    companion object : KoinComponent

}
