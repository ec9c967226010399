package unnamed

import android.graphics.Bitmap
import org.json.JSONArray
import org.json.JSONObject

/** A push as [PushParser] reads it from the message's JSON. */
data class PushMessage(
    val rawMessage: String,
    val messageData: JSONObject,
    val locArgs: JSONArray?,
    val trackingId: String,
    val targetId: String,
    val defaultSound: String,
    val title: String?,
    val text: String?,
    val image: Bitmap?,
    val messageId: String?,
    val locKey: String,
    val priority: Int,
    val clickAction: String?,
)
