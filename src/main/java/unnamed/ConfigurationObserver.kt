/*
 * Subclasses supply both the orientation lock and the configuration reaction; configure is the
 * fixed entry point and only locks orientation.
 */
package unnamed

import android.app.Activity
import android.content.res.Configuration

/**
 * Applies the app's orientation rule to each created activity.
 */
abstract class ConfigurationObserver : ConfigurationHandler {

    abstract override fun onConfigurationChanged(newConfig: Configuration)

    abstract fun lockOrientation(activity: Activity)

    fun configure(activity: Activity) {
        lockOrientation(activity)
    }
}
