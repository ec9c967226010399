/*
 * Wraps a text layout's primary and secondary horizontal lookups behind a single-entry memo. The
 * four public entry points only fix the upstream and primary flags. Only the upstream ones store
 * their result, yet every call compares its key with the stored one first.
 */
package unnamed

/**
 * A cache for storing horizontal position calculations.
 */
internal class HorizontalPositionCache(private val layout: TextLayout) {
    private var cachedValue: Float = 0f
    /**
     * Starts at -1, which no key from a non-negative offset can equal, so the first lookup always
     * computes.
     */
    private var cachedKey: Int = -1

    fun getPrimaryDownstream(offset: Int) =
        getHorizontalPosition(offset = offset, upstream = false, cache = false, primary = true)

    fun getPrimaryUpstream(offset: Int) =
        getHorizontalPosition(offset = offset, upstream = true, cache = true, primary = true)

    fun getSecondaryDownstream(offset: Int) =
        getHorizontalPosition(offset = offset, upstream = false, cache = false, primary = false)

    fun getSecondaryUpstream(offset: Int) =
        getHorizontalPosition(offset = offset, upstream = true, cache = true, primary = false)

    private fun getHorizontalPosition(offset: Int, upstream: Boolean, cache: Boolean, primary: Boolean): Float {
        // Only upstream lookups test whether the offset lies at the start or end of the line found
        // for it.
        val isOffsetAtBidiRunBoundary = if (upstream) {
            val lineNumber = getLineForOffset(layout.layout, offset, upstream)
            offset == layout.getLineEnd(lineNumber) || offset == layout.getLineStart(lineNumber)
        } else false

        // Packs offset and case into one Int: offset 5 gives 20 (primary, at line edge), 21
        // (primary), 22 (secondary, at line edge) or 23 (secondary).
        val cacheKey = 4 * offset + if (primary) {
            if (isOffsetAtBidiRunBoundary) 0 else 1
        } else {
            if (isOffsetAtBidiRunBoundary) 2 else 3
        }

        if (cachedKey == cacheKey) {
            return cachedValue
        }

        val value = if (primary) {
            layout.getPrimaryHorizontal(offset, upstream)
        } else {
            layout.getSecondaryHorizontal(offset, upstream)
        }

        // Only upstream lookups store their result
        if (cache) {
            cachedKey = cacheKey
            cachedValue = value
        }

        return value
    }
}
