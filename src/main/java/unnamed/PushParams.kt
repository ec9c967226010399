/*
 * Supplies fixed resource ids for the notification icon and title, plus an intent limited to the
 * app's own package.
 */
package unnamed

import android.content.Context
import android.content.Intent

/** The app's look of a pushed notification: its icon, ticker title and the intent a dismissal broadcasts. */
class PushParams(private val context: Context) {
    val smallIcon: Int = R.drawable.ic_notification
    val titleRes: Int = R.string.app_name
    /**
     * A new Intent is built on every read, so callers can change it without touching any other
     * caller's copy.
     */
    val intent: Intent get() = Intent().setPackage(context.packageName)
}
