/*
 * Builds the pending intent that opens the app from a notification. The launcher intent for the
 * push target gets clear-top, optional extras, an analytics label, push identifiers and a caller
 * tweak, then is wrapped with a random request code. The random source lives in the companion and
 * is shared by all instances.
 */
package unnamed

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import java.util.Random

/**
 * Создает pending intent для уведомления.
 */
internal class PushIntentFactory(
    private val paramsDelegate: PushParams,
    private val context: Context,
    private val launcherIntentProvider: LauncherIntentProvider
) {

    /**
     * Extras are applied in this order: launcher extras, analytics label, push extras, then
     * intentConfigurator, so a later step overwrites an earlier value under the same key.
     */
    fun createPendingIntent(
        pushInfo: PushInfo?,
        launcherExtras: Bundle? = null,
        analyticsLabel: String? = null,
        intentConfigurator: (Intent) -> Unit = { }
    ): PendingIntent {
        val intent = launcherIntentProvider.getIntent(pushInfo?.target)

        // Assigning flags replaces any flags the provider had set.
        val flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.flags = flags
        if (launcherExtras != null)
            intent.putExtras(launcherExtras)
        if (analyticsLabel != null)
            intent.putExtra("EXTRA_ANALYTICS_ACTION", analyticsLabel)
        pushInfo?.let { putPushExtras(it, intent) }
        intentConfigurator.invoke(intent)
        // FLAG_UPDATE_CURRENT refreshes the extras of a matching pending intent, and the random
        // request code makes matches between notifications unlikely.
        return PendingIntent.getActivity(
            context, nextRequestCode(), intent, PendingIntentFlags.withMutableFlag(PendingIntent.FLAG_UPDATE_CURRENT)
        )
    }

    private fun nextRequestCode(): Int {
        // Keeps the low 16 bits, giving 0 to 65535; for example, -1 becomes 65535.
        return random.nextInt() and 0xFFFF
    }

    private fun putPushExtras(pushInfo: PushInfo, intent: Intent) {
        // Empty user or push ids, and null or empty message ids, are left out of the intent.
        if (pushInfo.userId.isNotEmpty())
            intent.putExtra("EXTRA_USER_ID", pushInfo.userId)
        if (pushInfo.pushId.isNotEmpty())
            intent.putExtra("EXTRA_PUSH_ID", pushInfo.pushId)
        if (!pushInfo.messageId.isNullOrEmpty())
            intent.putExtra("google.message_id", pushInfo.messageId)
    }

    private companion object {
        private val random = Random(System.currentTimeMillis())
    }

}
