// Stand-in for the backend's chat service and sticker catalogue: each child's chat with the parent
// (messages, their statuses), the stickers and the mascot's chats, kept in memory; every answer is computed from them.
// Voice recordings are uploaded to the file store of Tasks.kt (file.upload) and named by their path.
package localbackend

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put
import kotlinx.serialization.json.contentOrNull
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/** The chat service's state; tests seed it through [Chats.state]. */
class ChatState {
    class Message(
        val id: Long,
        val childId: String,
        /** "child" or "parent". */
        val author: String,
        val type: String,
        val text: String? = null,
        val media: String? = null,
        val path: String? = null,
        var status: String = "sent",
        val timestamp: Long = System.currentTimeMillis(),
    )

    class Sticker(val id: Long, val url: String, val parent: Boolean = true, val child: Boolean = true, val boy: Boolean = true, val girl: Boolean = true)

    /** Messages by id; ids start above the ones the app leaves out of status queries. */
    val messages = LinkedHashMap<Long, Message>()
    val stickers = mutableListOf<Sticker>()
    /** The phrases the child told the mascot, by chat id. */
    val mascotChats = LinkedHashMap<String, MutableList<String>>()
    private var lastId = 1_503_640L

    fun add(childId: String, author: String, type: String, text: String? = null, media: String? = null, path: String? = null) =
        Message(++lastId, childId, author, type, text, media, path).also { messages[it.id] = it }

    fun of(childId: String) = messages.values.filter { it.childId == childId }
}

object Chats {
    var state = ChatState()

    /** Messages of one page of chat.getMessages. */
    const val PAGE = 20
}

private val statusOrder = listOf("sent", "delivered", "readed")

fun installChat(backend: LocalBackend) {
    val state = ChatState().also { Chats.state = it }

    fun messageJson(m: ChatState.Message) = buildJsonObject {
        put("id", m.id)
        put("childId", m.childId)
        put("type", m.type)
        put("text", m.text)
        put("media", m.media)
        put("path", m.path)
        put("status", m.status)
        put("timestamp", m.timestamp)
    }

    fun JsonObject.str(name: String) = get(name)?.jsonPrimitive?.contentOrNull

    fun send(call: Call): okhttp3.mockwebserver.MockResponse {
        val body = call.json()
        val childId = body.str("userId") ?: return LocalBackend.ok(buildJsonObject { put("error", 400) })
        // a recording is kept in the file store; the chat names it by its path on this server
        val path = body.str("path")?.toHttpUrlPath()
        val m = synchronized(state) { state.add(childId, "child", body.str("type") ?: "text", body.str("text"), body.str("media"), path) }
        return LocalBackend.ok(buildJsonObject { put("result", messageJson(m)) })
    }

    backend.route("chat.getMessages") { call ->
        val body = call.json()
        val minId = body["minId"]?.jsonPrimitive?.longOrNull ?: -1
        val page = synchronized(state) {
            state.of(body.str("userId").orEmpty()).sortedByDescending { it.id }
                .filter { minId == -1L || it.id < minId }.take(Chats.PAGE)
        }
        LocalBackend.ok(buildJsonObject { put("result", buildJsonArray { page.forEach { add(messageJson(it)) } }) })
    }
    backend.route("chat.sendText") { call -> send(call) }
    backend.route("chat.send") { call -> send(call) }
    backend.route("chat.getStatuses") { call ->
        val body = call.json()
        val ids = body["ids"]!!.jsonArray.map { it.jsonPrimitive.long }
        LocalBackend.ok(buildJsonObject {
            put("result", buildJsonObject {
                synchronized(state) {
                    ids.mapNotNull { state.messages[it] }.filter { it.childId == body.str("userId") }.forEach { put(it.id.toString(), it.status) }
                }
            })
        })
    }
    // the child marks the parent's messages; a status never goes back
    backend.route("chat.setStatus") { call ->
        val body = call.json()
        val status = body.str("status")!!
        synchronized(state) {
            state.of(body.str("userId").orEmpty()).filter { it.author == "parent" }
                .filter { statusOrder.indexOf(it.status) < statusOrder.indexOf(status) }
                .forEach { it.status = status }
        }
        LocalBackend.ok(buildJsonObject { put("result", true) })
    }
    // a parent marks what a child wrote
    backend.route("chat.setStatusByParent") { call ->
        val body = call.json()
        val status = body.str("status")!!
        synchronized(state) {
            state.of(body.str("childId").orEmpty()).filter { it.author == "child" }
                .filter { statusOrder.indexOf(it.status) < statusOrder.indexOf(status) }
                .forEach { it.status = status }
        }
        LocalBackend.ok(buildJsonObject { put("result", true) })
    }
    // the mascot answers each phrase in the chat that the first one opened
    backend.route("emotional.answer") { call ->
        val body = call.json()
        val text = body.str("text").orEmpty()
        val (chatId, count) = synchronized(state) {
            val id = body.str("chatId")?.takeIf { it in state.mascotChats } ?: "chat-${state.mascotChats.size + 1}"
            id to state.mascotChats.getOrPut(id) { mutableListOf() }.apply { add(text) }.size
        }
        LocalBackend.ok(buildJsonObject {
            put("text", "I hear you: ${text.trim()}")
            put("chatId", chatId)
            put("shouldShowWelcome", count == 1)
        })
    }
    backend.route("sticker.getList") { _ ->
        LocalBackend.ok(buildJsonObject {
            put("result", buildJsonObject {
                synchronized(state) {
                    state.stickers.forEach { s ->
                        put("s${s.id}", buildJsonObject {
                            put("id", s.id)
                            put("url", s.url)
                            put("parent", s.parent)
                            put("child", s.child)
                            put("boy", s.boy)
                            put("girl", s.girl)
                        })
                    }
                }
            })
        })
    }
}

/** An uploaded file's address as a path on this server ("files/get?name=1.jpg"); any other text stays. */
private fun String.toHttpUrlPath(): String {
    val url = toHttpUrlOrNull() ?: return this
    return url.encodedPath.removePrefix("/") + (url.encodedQuery?.let { "?$it" } ?: "")
}
