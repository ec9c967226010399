/*
 * As a fun interface it can be given as a lambda, and target may be null.
 */
package unnamed

import android.content.Intent

/** The intent that opens the app's launcher for a push's target. */
fun interface LauncherIntentProvider {
    fun getIntent(target: String?): Intent
}
