// Stand-in for the app's servers, which can't be had here: its REST backend, the tracking SDK's registration
// call and its websocket. A small server on this machine's loopback, at the address that the backend setting
// (unnamed/ServerUrls.kt) names; it keeps its state in memory and computes every answer from it. Each area
// serves its calls from its own file of this folder (an installer in [LocalBackend.areas]). Compiled with the
// tests; the tests and the start command start it.
package localbackend

import java.net.InetAddress
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

/** One request as a handler sees it. */
class Call(val request: RecordedRequest) {
    /** The raw body (an upload's bytes). */
    val bytes: ByteArray = request.body.readByteArray()
    val body: String = bytes.decodeToString()
    val path: String = request.requestUrl?.encodedPath ?: "/"

    /** The backend's `?method=service.method` name, or null. */
    val method: String? = request.requestUrl?.queryParameter("method")

    fun query(name: String): String? = request.requestUrl?.queryParameter(name)

    /** The JSON body, or an empty object when the body is empty or not JSON. */
    fun json(): JsonObject = runCatching { Json.parseToJsonElement(body).jsonObject }.getOrDefault(JsonObject(emptyMap()))
}

class LocalBackend(private val port: Int = unnamed.ServerUrls.PORT.toInt()) : Dispatcher() {

    val server = MockWebServer()
    private val routes = LinkedHashMap<String, (Call) -> MockResponse>()

    /** Every request in the order it came, for a look at what the program sent. */
    val calls = java.util.concurrent.CopyOnWriteArrayList<Call>()

    /** Serves [key]: a `service.method` name, or an HTTP method and path such as `POST /register`. */
    fun route(key: String, handler: (Call) -> MockResponse) {
        routes[key] = handler
    }

    override fun dispatch(request: RecordedRequest): MockResponse {
        val call = Call(request)
        calls += call
        val handler = call.method?.let { routes[it] }
            ?: routes["${request.method} ${call.path}"]
            ?: routes[call.path]
            ?: return json(404, """{"code":404,"message":"no such call: ${call.method ?: call.path}"}""")
        return runCatching { handler(call) }
            .getOrElse { json(500, """{"code":500,"message":"${it.message.orEmpty().replace("\"", "'")}"}""") }
    }

    fun start(): LocalBackend {
        areas.forEach { it(this) }
        // the server hands its calls to a plain dispatcher: on shutdown it shuts its dispatcher
        // down, which must not be this backend's shutdown (it would wait for itself)
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = this@LocalBackend.dispatch(request)
        }
        server.start(InetAddress.getByName("127.0.0.1"), port)
        return this
    }

    override fun shutdown() = server.shutdown()

    companion object {
        /** The areas' installers; each adds its routes and keeps its own state. */
        val areas: List<(LocalBackend) -> Unit> = listOf(
            ::installGeo, ::installLockStatus, ::installAnalytics, ::installConfig, ::installExperiments, ::installTasks, ::installChat, ::installSteps, ::installFamily, ::installSos, ::installUsers, ::installAppBlock
        )

        fun json(code: Int, body: String): MockResponse =
            MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(body)

        fun ok(body: JsonElement): MockResponse = json(200, body.toString())
    }
}
