/*
 * Adds FLAG_MUTABLE to the caller's flags from API 31 on. For example, 0 becomes FLAG_MUTABLE
 * there and stays 0 on older versions.
 */
package unnamed

import android.app.PendingIntent
import android.os.Build

/**
 * FLAG_MUTABLE is added only on Android 12 (S) and later, where a PendingIntent must state its
 * mutability. Older versions get flags unchanged.
 */
object PendingIntentFlags {
    fun withMutableFlag(flags: Int): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) flags or PendingIntent.FLAG_MUTABLE else flags
    }
}
