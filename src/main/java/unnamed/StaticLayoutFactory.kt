/*
 * Abstracts creating StaticLayout instances and querying whether fallback line spacing applies to
 * a layout.
 */
package unnamed

import android.text.StaticLayout

interface StaticLayoutFactory {
    fun isFallbackLineSpacingEnabled(layout: StaticLayout, useFallbackLineSpacing: Boolean): Boolean

    fun create(params: Na2): StaticLayout
}
