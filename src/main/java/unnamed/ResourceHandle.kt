package unnamed

/**
 * Something whose resources are released by calling close.
 */
interface ResourceHandle {
    /**
     * Close this object.
     */
    fun close()
}
