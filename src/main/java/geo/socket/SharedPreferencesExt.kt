/*
 * Commits preference edits with apply(), which writes in the background and reports no result,
 * unlike commit().
 */
package geo.socket

import android.content.SharedPreferences

internal fun SharedPreferences.Editor.applyChanges() = apply()
