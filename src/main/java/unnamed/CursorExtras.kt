/*
 * Static helper that replaces a Cursor's extras with the given Bundle.
 */
package unnamed

import android.database.Cursor
import android.os.Bundle

object CursorExtras {
    @JvmStatic
    fun setCursorExtras(cursor: Cursor, extras: Bundle) {
        cursor.extras = extras
    }
}
