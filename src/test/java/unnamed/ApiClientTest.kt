package unnamed

import kotlinx.coroutines.runBlocking
import localbackend.LocalBackend
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * An API call of the app's own client goes to the server of the build settings (this machine) and
 * carries the app's request parameters; the answer is read by the service's converter.
 */
@RunWith(RobolectricTestRunner::class)
class ApiClientTest {

    private val backend = LocalBackend().start()

    @After
    fun tearDown() {
        backend.shutdown()
        stopKoin()
    }

    @Test
    fun instrumentConfigCallUsesTheConfiguredServerAndTheRequestParams() {
        val koin = GlobalContext.get()
        val api = koin.get<ApiServiceProvider>()
            .createService(InstrumentApi::class.java, { koin.get<IdProvider>().provide() })

        val config = runBlocking { api.loadConfig() }

        val url = backend.calls.single { it.method == "instrument.loadConfig" }.request.requestUrl!!
        assertEquals("/instrument/loadConfig", url.encodedPath)
        assertEquals("instrument.loadConfig", url.queryParameter("method"))
        assertEquals("Android", url.queryParameter("deviceType"))
        koin.get<RequestParamsProvider>().buildParams().forEach { (name, value) ->
            assertEquals(name, value, url.queryParameter(name))
        }
        assertEquals(3600, config["ttl"])
    }

    @Test
    fun aBinaryBodyReachesTheCallerOfTheAppsClientUnchanged() {
        val jpeg = byteArrayOf(0xFF.toByte(), 0xD8.toByte(), 0xFF.toByte(), 0xE0.toByte(), 0, 0x10)
        backend.route("GET /picture.jpg") { MockResponse().setHeader("Content-Type", "image/jpeg").setBody(Buffer().write(jpeg)) }
        val koin = GlobalContext.get()
        val request = Request.Builder().url(koin.get<IdProvider>().provide() + "picture.jpg").build()

        val body = koin.get<HttpClientProvider>().get().newCall(request).execute().use { it.body!!.bytes() }

        assertArrayEquals(jpeg, body)
    }
}
