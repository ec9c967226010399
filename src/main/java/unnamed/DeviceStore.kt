/*
 * Delegates to Context.getString with the context held since construction.
 */
package unnamed

import android.content.Context

/**
 * Reads string resources for code that holds no Context.
 */
class DeviceStore(private val context: Context) {
    fun getString(resId: Int): String = context.getString(resId)
}
