/*
 * Adds a Context extension that reopens the launcher screen, optionally passing extras to it.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import org.nordatra.app.presentation.screens.launcher.presentation.LauncherActivity

fun Context.startLauncher(extras: Bundle? = null) {
    (this as? Activity)?.finish()
    val intent = Intent(this, LauncherActivity::class.java)
    extras?.let { intent.putExtras(it) }
    // NEW_TASK lets non-Activity contexts start it.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    this.startActivity(intent)
}
