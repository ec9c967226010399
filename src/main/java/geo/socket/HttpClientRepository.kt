/*
 * Builds preconfigured Ktor clients on the OkHttp engine for one backend. createClient sets the
 * shared base: 30-second timeouts, gzip decoding and device, locale, timezone and version headers.
 * createBaseClient adds WebSockets, while createRestClient adds JSON handling, logging and a base
 * URL, and createAuthorizedClient adds a bearer token on top. Each builder layers on the previous
 * one through config, so its default-request blocks add to the base settings instead of replacing
 * them. The URL and the extra headers come from ConnectionOptionsProvider and are read by blocking
 * on Dispatchers.IO inside those blocks.
 */
package geo.socket

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.compression.ContentEncoding
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.websocket.WebSockets
import io.ktor.client.request.header
import io.ktor.http.ContentType
import io.ktor.serialization.kotlinx.json.json
import java.security.cert.X509Certificate
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLSession
import javax.net.ssl.X509TrustManager
import kotlin.math.min
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import okhttp3.internal.platform.Platform
import unnamed.Logger5
import unnamed.R

class HttpClientRepository(
    private val context: Context,
    private val connectionOptionsProvider: ConnectionOptionsProvider,
    private val trueDateRepository: TrueDateRepository,
) {
    // Accepts every host name; only used when SSL is disabled in the connection options
    private fun verifyHostname(hostname: String, session: SSLSession): Boolean {
        return true
    }

    class GeoRestLogger : io.ktor.client.plugins.logging.Logger {
        override fun log(message: String) {
            Logger5.logInfo("GeoRest", message)
        }
    }

    @SuppressLint("CustomX509TrustManager")
    class TrustAllTrustManager : X509TrustManager {
        @SuppressLint("TrustAllX509TrustManager")
        override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) = Unit

        @SuppressLint("TrustAllX509TrustManager")
        override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) = Unit

        override fun getAcceptedIssuers(): Array<X509Certificate> = emptyArray()
    }

    private val trustManagers by lazy { createTrustAllManagers() }

    private fun createTrustAllManagers(): Array<X509TrustManager> {
        return arrayOf(TrustAllTrustManager())
    }

    /**
     * Client for socket traffic: the base client with WebSockets installed.
     */
    fun createBaseClient() = createClient().config {
        install(WebSockets) {
            timeoutConfig(this)
        }
    }

    private fun timeoutConfig(config: WebSockets.Config) {
        // Sends a ping every 60 seconds to keep the socket alive.
        config.pingInterval = 60000L
    }

    /**
     * Client for JSON REST calls; externalId selects the base URL.
     */
    fun createRestClient(externalId: String) = createClient().config {
        install(Logging) {
            logger = GeoRestLogger()
            level = LogLevel.ALL
            // Every exchange is logged in full, with the Authorization value hidden.
            sanitizeHeader { it.equals("Authorization", true) }
        }
        install(ContentNegotiation) {
            json(
                Json {
                    // Lenient parsing that ignores unknown fields, so extra server fields don't
                    // fail decoding.
                    ignoreUnknownKeys = true
                    isLenient = true
                },
                ContentType.Application.Json
            )
        }
        defaultRequest {
            // Looks up the base URL from the provider's current date. A null result throws
            // EmptyUrlException, so a request fails without a URL.
            runBlocking(Dispatchers.IO) {
                url(connectionOptionsProvider.getRestBaseUrl(externalId, trueDateRepository.getNow()) ?: throw EmptyUrlException())
            }
        }
    }

    /**
     * Adds a bearer header on top of the REST client's URL and base headers.
     */
    fun createAuthorizedClient(jwtToken: String, externalId: String) =
        createRestClient(externalId).config {
            defaultRequest {
                header("Authorization", "Bearer $jwtToken")
            }
        }

    private fun createClient() = HttpClient(OkHttp) {
        // The engine is only reconfigured when the provider reports SSL as disabled.
        if (!connectionOptionsProvider.isSslEnabled()) {
            engine {
                config { createSsl(this) }
            }
        }
        install(HttpTimeout) {
            httpTimeoutsConfig(this)
        }
        install(ContentEncoding) {
            // Advertises gzip with quality 0.9 and decodes gzip responses.
            backoff(this)
        }
        defaultRequest {
            default(this)
        }
    }

    private fun createSsl(engineConfig: OkHttpClient.Builder) {
        val sslContext = Platform.get().newSSLContext()
        sslContext.init(null, trustManagers, null)
        val sslSocketFactory = sslContext.socketFactory
        engineConfig.sslSocketFactory(sslSocketFactory, trustManagers.first())
        engineConfig.hostnameVerifier { hostname, session -> verifyHostname(hostname, session) }
    }

    private fun httpTimeoutsConfig(timeoutConfig: HttpTimeout.HttpTimeoutCapabilityConfiguration) {
        timeoutConfig.requestTimeoutMillis = 30.seconds.inWholeMilliseconds
        timeoutConfig.connectTimeoutMillis = 30.seconds.inWholeMilliseconds
        timeoutConfig.socketTimeoutMillis = 30.seconds.inWholeMilliseconds
    }

    private fun backoff(backoffConfig: ContentEncoding.Config) {
        backoffConfig.gzip(0.9f)
    }

    private fun default(requestBuilder: DefaultRequest.DefaultRequestBuilder) {
        requestBuilder.header("Accept-Encoding", "gzip")
        requestBuilder.header("Geo-Version", "4.143")
        requestBuilder.header("Geo-DeviceModel",
            Build.MODEL.substring(0, min(Build.MODEL.length, 256)).replace(" ", "_")
        )
        requestBuilder.header("Geo-Device",
            "android/${Build.MANUFACTURER.replace(" ", "_")}/${Build.VERSION.SDK_INT}"
        )
        requestBuilder.header("Geo-Locale", context.getString(R.string.geo_locale))
        requestBuilder.header("Geo-Timezone",
            TimeUnit.MILLISECONDS.toMinutes(
                TimeZone.getDefault().getOffset(Date().time)
                    .toLong()
            ).toString()
        )
        requestBuilder.header("Geo-AppVersion", connectionOptionsProvider.appVersion)
        runBlocking(Dispatchers.IO) {
            // The provider's extra headers are added after the fixed ones.
            val headers = connectionOptionsProvider.getHeaders()
            headers.forEach { requestBuilder.header(it.key, it.value) }
        }
    }
}
