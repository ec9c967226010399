/*
 * Adds FLAG_IMMUTABLE to the given flags only on API 31 (Android S) and newer.
 */
package unnamed

import android.app.PendingIntent
import android.os.Build

fun withImmutableFlag(flags: Int): Int {
    return if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) { flags or PendingIntent.FLAG_IMMUTABLE } else flags
}
