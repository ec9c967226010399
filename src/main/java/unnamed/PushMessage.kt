/*
 * Holds one parsed push: its raw text, JSON data, localisation arguments, ids, texts, image and
 * delivery fields.
 */
package unnamed

import android.graphics.Bitmap
import org.json.JSONArray
import org.json.JSONObject

/** A push message as PushParser reads it; its type is the "type" field of its data. */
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
) {
    /**
     * Read from the data on every access; optString yields an empty string, not null, when the
     * data has no type field.
     */
    val type: String
        get() = messageData.optString("type")
}
