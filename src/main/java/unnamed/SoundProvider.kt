/*
 * A fun interface, so a lambda returning Uri? can implement it.
 */
package unnamed

import android.net.Uri

/** The sound of a notification that names none of its own. */
fun interface SoundProvider {
    fun getDefaultSound(): Uri?
}
