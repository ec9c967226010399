/*
 * Wraps one Context for lookups by resource id.
 */
package unnamed

import android.content.Context

/**
 * Resource strings for code that holds no Context; format fills the string's placeholders.
 */
class ResourcesProvider(private val context: Context) {

    fun getString(resId: Int): String = context.getString(resId)

    fun getString(resId: Int, vararg args: Any?): String = context.getString(resId, *args)

    /**
     * Makes the same call as the vararg getString; both fill format placeholders through
     * Context.getString.
     */
    fun format(resId: Int, vararg args: Any?): String = context.getString(resId, *args)
}
