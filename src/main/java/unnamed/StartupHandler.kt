/*
 * Callback that receives a Context and a flag saying whether it was just created.
 */
package unnamed

import android.content.Context

interface StartupHandler {
    fun onContextReady(context: Context, isJustCreated: Boolean)
}
