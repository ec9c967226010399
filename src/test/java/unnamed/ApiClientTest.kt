package unnamed

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * An API call goes to the base URL of the build settings (this machine) and carries the app's
 * request parameters; the answer is read by the service's converter.
 */
@RunWith(RobolectricTestRunner::class)
class ApiClientTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun instrumentConfigCallUsesTheConfiguredServerAndTheRequestParams() {
        var sent: Request? = null
        // the last interceptor answers in place of the server and keeps the request
        val server = Interceptor { chain ->
            sent = chain.request()
            Response.Builder()
                .request(chain.request())
                .protocol(Protocol.HTTP_1_1)
                .code(200)
                .message("OK")
                .body("""{"ttl":3600}""".toResponseBody("application/json".toMediaType()))
                .build()
        }
        val params = ApiParamsInterceptor(
            RequestParamsProvider(
                context,
                object : StateProvider {
                    override fun get() = UserSession(id = "7", token = "tok")
                    override val stateFlow: Flow<UserSession> = flowOf(get())
                },
                object : StringSupplier2 {
                    override fun get() = "test-prod"
                },
                object : UidProvider {
                    override fun uid() = "uid-1"
                },
            )
        )
        val store = object : StoreInfo {
            override fun isAvailable() = false
            override fun isReady() = true
            override val store = StoreInfo.StoreType.GOOGLE
            override fun isPaid() = false
            override fun isSupported() = true
        }
        val clients = HttpClientProvider(
            cache = null,
            chuckerInterceptor = null,
            updateTokenInterceptor = Interceptor { it.proceed(it.request()) },
            failedRequestInterceptor = server,
            baseParamsInterceptor = params,
            requestsCounter = null,
            buildConfigProvider = store,
        )
        val urls = ServerUrlProvider()
        val api = ApiServiceProvider(params, clients, Json, isDebug = false)
            .createService(InstrumentApi::class.java, { urls.provide() }, SerializerType.Jackson)

        val config = runBlocking { api.loadConfig() }

        val url = sent!!.url
        assertTrue(url.toString().startsWith(ServerUrls.API_BASE_URL + "instrument/loadConfig?"))
        assertEquals("instrument.loadConfig", url.queryParameter("method"))
        assertEquals("Android", url.queryParameter("deviceType"))
        assertEquals("uid-1", url.queryParameter("uid"))
        assertEquals("test-prod", url.queryParameter("env"))
        assertEquals("tok", url.queryParameter("u"))
        assertEquals(3600, config["ttl"])
    }
}
