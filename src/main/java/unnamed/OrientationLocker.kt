/*
 * Forces an activity into portrait mode while letting the sensor choose between normal and reverse
 * portrait. Configuration changes get no handling.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.Configuration

class OrientationLocker: ConfigurationObserver() {
    override fun onConfigurationChanged(newConfig: Configuration) {

    }
    /**
     * The lint suppression is there because fixing the orientation in code triggers that warning.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    override fun lockOrientation(activity: Activity) {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
    }
}
