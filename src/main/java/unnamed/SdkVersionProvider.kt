/*
 * Exposes the device's Android API level, read again from Build.VERSION.SDK_INT on every access.
 */
package unnamed

import android.os.Build

class SdkVersionProvider {
    val sdkVersion: Int
        get() = Build.VERSION.SDK_INT
}
