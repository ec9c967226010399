/*
 * Keeps the given context and hands it back unchanged to subclasses and callers.
 */
package unnamed

import android.content.Context

/** Base of the classes that read the app's resources through a context. */
open class ResourceProvider(private val context: Context) {
    fun getContext(): Context = context
}
