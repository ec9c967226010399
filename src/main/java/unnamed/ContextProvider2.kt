/*
 * A single read-only property; each implementation chooses which Context it returns.
 */
package unnamed

import android.content.Context

/** Gives the application context. */
interface ContextProvider2 {
    val context: Context
}
