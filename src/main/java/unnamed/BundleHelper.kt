/*
 * Context extension that passes optional extras, null by default, to startLauncher.
 */
package unnamed

import android.content.Context
import android.os.Bundle

fun Context.dispatch(extras: Bundle? = null) {
    this.startLauncher(extras)
}
