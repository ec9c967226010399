/*
 * Supplies an Int by passing the held Context to SystemInfo's readStatus.
 */
package unnamed

import android.content.Context

class ContextValueProvider(
    private val context: Context,
) : ValueProvider {
    override fun getValue(): Int {
        return SystemInfo.getInstance().readStatus(context)
    }
}
