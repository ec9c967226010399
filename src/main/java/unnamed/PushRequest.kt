package unnamed

import android.graphics.Bitmap
import android.os.Bundle
import org.json.JSONObject

/** A push as the app shows it: its raw payload and data, who it is for, its texts and look. */
data class PushRequest(
    val payload: String,
    val data: JSONObject,
    val type: String?,
    val pushId: String,
    val toUserId: String,
    val fromUserId: String,
    val title: String?,
    val text: String?,
    val image: Bitmap? = null,
    val imageUrl: String?,
    val sound: String,
    val priority: Int,
    val extras: Bundle?,
) {
    /** The user the push is for. */
    val userId: String get() = toUserId

    /** What the push's tap opens. */
    val target: String? get() = type

    /** The messaging service's id of the message, when it came with one. */
    val messageId: String? get() = extras?.getString("google.message_id")

    /** The raw message, as the push's payload. */
    val message: String get() = payload
}
