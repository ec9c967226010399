/*
 * Two view and intent helpers. One checks whether an intent resolves to an activity that is
 * exported or belongs to this app; the other debounces clicks.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.SystemClock
import android.view.View

/** True when an activity that may be started from outside its app takes this intent. */
fun Intent.isSafeToStart(context: Context): Boolean =
    context.packageManager.queryIntentActivities(this, PackageManager.MATCH_DEFAULT_ONLY)
        .any { it.activityInfo.exported || it.activityInfo.packageName == context.packageName }

/** A click listener that ignores the clicks that follow one within half a second. */
fun View.setSafeOnClickListener(onClick: (View) -> Unit) {
    // lastClick lives in the closure, so each call sets up its own debounce state for that
    // listener.
    var lastClick = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        // elapsedRealtime is unaffected by wall-clock changes; a click 300 ms after an accepted
        // one is dropped, and one at 500 ms is accepted.
        if (now - lastClick >= 500) {
            lastClick = now
            onClick(it)
        }
    }
}
