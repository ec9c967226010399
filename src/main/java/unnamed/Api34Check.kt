/*
 * Evaluated once when first read: true on API level 34 or newer.
 */
package unnamed

import android.os.Build

val isApi34OrAbove: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
