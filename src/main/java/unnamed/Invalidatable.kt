package unnamed

/**
 * An object that can be invalidated.
 */
interface Invalidatable {
    fun invalidate()
}
