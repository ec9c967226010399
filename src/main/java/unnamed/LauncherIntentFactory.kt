/*
 * An interface, so callers get the launcher intent without naming the activity.
 */
package unnamed

import android.content.Intent
import android.os.Bundle

/**
 * Builds the intent that opens the app's launcher screen, with bundle as its extras.
 */
interface LauncherIntentFactory {
    fun createIntent(bundle: Bundle?): Intent
}
