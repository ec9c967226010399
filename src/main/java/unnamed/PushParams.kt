package unnamed

import android.content.Context
import android.content.Intent
import org.nordatra.app.R

/** What every push notification of the app shares: its icon, its ticker and the intent of its dismissal. */
class PushParams(private val context: Context) {
    val smallIcon: Int = R.drawable.screens_star
    val titleRes: Int = R.string.app_name
    /** A new broadcast to the app on each read. */
    val intent: Intent get() = Intent().setPackage(context.packageName)
}
