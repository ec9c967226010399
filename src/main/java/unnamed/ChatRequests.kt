package unnamed

import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

/** One page of the child's chat, newest first: ids below [minId], or the newest page for -1. */
class MessageQuery(private val userId: String?, private val minId: Long) :
    LegacyRequest<MutableList<GsonChatMessage>>("chat.getMessages") {
    override fun body() = mapOf("userId" to userId, "minId" to minId)
    override fun parse(result: JsonElement): MutableList<GsonChatMessage> =
        gson.fromJson(result, object : TypeToken<MutableList<GsonChatMessage>>() {}.type)
}

/** Sends one message of the child; the server's id and status are written back into it. */
open class OutgoingTextSend @JvmOverloads constructor(private val userId: String, private val message: GsonChatMessage, method: String = "chat.sendText") :
    LegacyRequest<GsonChatMessage>(method) {
    override fun body() = mapOf(
        "userId" to userId, "type" to message.type, "text" to message.text,
        "media" to message.media, "path" to message.path, "timestamp" to message.timestamp,
    )
    override fun parse(result: JsonElement): GsonChatMessage =
        gson.fromJson(result, GsonChatMessage::class.java).also {
            message.id = it.id
            message.status = it.status
        }
}

/** Sends a message with media (a recording or a sticker). */
class OutgoingChatSend(userId: String, message: GsonChatMessage) : OutgoingTextSend(userId, message, "chat.send")

/** The current status of each of the given messages. */
class StatusQuery(private val userId: String, private val ids: Collection<Long>) :
    LegacyRequest<HashMap<Long, String>>("chat.getStatuses") {
    override fun body() = mapOf("userId" to userId, "ids" to ids)
    override fun parse(result: JsonElement): HashMap<Long, String> =
        gson.fromJson(result, object : TypeToken<HashMap<Long, String>>() {}.type)
}

/** Marks the messages that the user got as [status] ("delivered", "readed"). */
class MarkDeliveredTask(private val userId: String, private val status: String) : LegacyRequest<Boolean>("chat.setStatus") {
    override fun body() = mapOf("userId" to userId, "status" to status)
    override fun parse(result: JsonElement) = result.asBoolean

    /** Runs the call on the sync thread. */
    fun execute() = TaskExecutor.getInstance().execute { provide() }
}

/** Marks, as a parent, the messages of a child's chat as [status]. */
class MarkDeliveredByParentTask(private val userId: String, private val childId: String?, private val status: String) :
    LegacyRequest<Boolean>("chat.setStatusByParent") {
    override fun body() = mapOf("userId" to userId, "childId" to childId, "status" to status)
    override fun parse(result: JsonElement) = result.asBoolean
}
