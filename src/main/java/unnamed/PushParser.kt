/*
 * Turns a raw JSON push payload into a PushMessage and fetches an optional image synchronously
 * along the way. parse reads the localization fields, the tracking and target ids, the sound and
 * the image URL. loadImage blocks the calling thread for up to five seconds while waiting for the
 * bitmap callback to resume its coroutine. A failure or timeout while loading leaves the message
 * without an image; the parse still succeeds.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.json.JSONObject
import timber.log.Timber

class PushParser(
    private val context: Context
) {
    private fun loadImage(url: String): Bitmap? {
        // runBlocking makes parse block its caller for as long as the image takes to load.
        return runBlocking {
            try {
                withTimeout(5000) {
                    suspendCancellableCoroutine { continuation ->
                        val metrics = context.resources.displayMetrics
                        loadBitmap(
                            url,
                            metrics.widthPixels,
                            metrics.heightPixels,
                            onLoaded = ImageLoadCallback(continuation)
                        )
                    }
                }
            } catch (e: Exception) {
                // A timeout throws TimeoutCancellationException, which is an Exception, so it also
                // ends here as null.
                null
            }
        }
    }

    fun parse(
        messageId: String?,
        rawMessage: String,
        priority: Int,
        clickAction: String?
    ): PushMessage? {
        val messageJson = try {
            JSONObject(rawMessage)
        } catch (e: Exception) {
            Timber.e(e)
            // Malformed JSON is logged, and the whole message is dropped.
            return null
        }

        val locKey = messageJson.optString("loc-key")
        // A payload without a data object yields no message.
        val dataJson = messageJson.optJSONObject("data") ?: return null
        val locArgs = messageJson.optJSONArray("loc-args")

        val pushId = dataJson.optString("pushId")
        val targetId = messageJson.optString("to")

        var title: String? = null
        var text: String? = null

        // Title and text come from the first two loc-args; with fewer than two, both stay null.
        if (locArgs != null && locArgs.length() >= 2) {
            title = locArgs.optString(0)
            text = locArgs.optString(1)
        }

        // A missing or blank image URL becomes null, so no load is attempted.
        val imageUrl = dataJson.optString("image").ifBlank { null }
        val bitmap = imageUrl?.let { loadImage(it) }

        val soundUrl = dataJson.optString("sound")

        return PushMessage(
            rawMessage = rawMessage,
            messageData = dataJson,
            locArgs = locArgs,
            trackingId = pushId,
            targetId = targetId,
            defaultSound = soundUrl,
            title = title,
            text = text,
            image = bitmap,
            messageId = messageId,
            locKey = locKey,
            priority = priority,
            clickAction = clickAction
        )
    }
}
