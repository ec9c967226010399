package unnamed

import android.graphics.Bitmap

/** What a push carries to its notification. */
data class PushInfo(
    val image: Bitmap? = null,
    val title: String? = null,
    val text: String? = null,
    val userId: String? = null,
    val pushId: String? = null,
)
