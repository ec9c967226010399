/*
 * Builds two OkHttp clients lazily, each created on first use. The primary client has 30-second
 * timeouts, follows redirects, does not retry failed connections, uses the optional cache and
 * certificate setup, and runs a fixed interceptor chain; debug interceptors are added only when
 * the store info reports availability. The client returned by get() is derived from the primary
 * and adds the failed-request interceptor, so asking for it first also builds the primary.
 */
package unnamed

import java.util.UUID
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

class HttpClientProvider(
    cache: Cache?,
    chuckerInterceptor: Interceptor?,
    updateTokenInterceptor: Interceptor,
    failedRequestInterceptor: Interceptor,
    baseParamsInterceptor: ApiParamsInterceptor,
    requestsCounter: RequestsCounter?,
    buildConfigProvider: StoreInfo
) : ClientProvider {

    /**
     * Wraps the companion's request-id function in an instance, so buildClient can add it through
     * the provider.
     */
    private val interceptor: Interceptor = Interceptor {
        requestIdInterceptor(it)
    }

    // Клиент с авторизацией и дебаг инфой
    private val client = lazy {
        buildClient(
            cache,
            this,
            baseParamsInterceptor,
            updateTokenInterceptor,
            buildConfigProvider,
            chuckerInterceptor,
            requestsCounter,
        )
    }

    // Клиент с интерцептором неудачных запросов
    private val fallbackClient = lazy {
        buildFallbackClient(
            provider = this,
            failedRequestInterceptor = failedRequestInterceptor
        )
    }

    private fun getMainClient(): OkHttpClient {
        return client.value
    }

    private fun getFallbackClient(): OkHttpClient {
        return fallbackClient.value
    }

    override fun getPrimary(): OkHttpClient {
        return getMainClient()
    }

    override fun get(): OkHttpClient {
        return getFallbackClient()
    }

    companion object {

        // Настраиваем клиент с логированием
        private fun buildClient(
            cache: Cache?,
            provider: HttpClientProvider,
            apiParamsInterceptor: ApiParamsInterceptor,
            updateTokenInterceptor: Interceptor,
            buildConfigProvider: StoreInfo,
            chuckerInterceptor: Interceptor?,
            requestsCounter: RequestsCounter?
        ): OkHttpClient = OkHttpClient.Builder()
            .followRedirects(true)
            .followSslRedirects(true)
            .connectTimeout(
                30L,
                TimeUnit.SECONDS
            )
            .readTimeout(30L, TimeUnit.SECONDS)
            .writeTimeout(30L, TimeUnit.SECONDS)
            .retryOnConnectionFailure(false)
            .cache(cache)
            .apply {
                CertTrustManager.configureBuilder(this)
                // Application interceptors run in the order they are added, so the request id and
                // API parameters are already on the request when the token and logging
                // interceptors see it.
                addInterceptor(provider.interceptor)
                addInterceptor(apiParamsInterceptor)
                addInterceptor(updateTokenInterceptor)
                // The optional inspector, body-level logging and optional request counter are
                // attached only when isAvailable returns true.
                if (buildConfigProvider.isAvailable()) {
                    chuckerInterceptor?.let {
                        addInterceptor(it)
                    }
                    addInterceptor(HttpLoggingInterceptor { message ->
                        logMessage(message)
                    }.setLevel(HttpLoggingInterceptor.Level.BODY))
                    requestsCounter?.let {
                        addInterceptor(it)
                    }
                }
            }.build()

        private fun logMessage(message: String) {
            // Messages longer than 5000 characters, such as large bodies logged at BODY level, are
            // replaced by a line that gives only their length.
            if (message.length > 5000) {
                Logger.withTag("HttpClient").log("Message too large: ${message.length}")
                return
            }
            Logger.withTag("HttpClient").log(message)
        }

        /**
         * newBuilder copies the primary's settings and interceptors and shares its connection
         * pool, so the failed-request interceptor is added after all of the primary's
         * interceptors.
         */
        private fun buildFallbackClient(
            provider: HttpClientProvider,
            failedRequestInterceptor: Interceptor
        ): OkHttpClient = provider.getMainClient()
            .newBuilder()
            .addInterceptor(failedRequestInterceptor)
            .build()

        private fun requestIdInterceptor(chain: Interceptor.Chain): Response {
            // Each call through the chain gets a new random UUID in this header, and header()
            // replaces any value already set.
            val request = chain.request().newBuilder()
                .header("fmk-request-id", UUID.randomUUID().toString())
                .build()
            return chain.proceed(request)
        }
    }
}
