/*
 * Thin ByteSource extensions forwarding to cancel, discard and a full-array readAvailable.
 */
package unnamed

fun ByteSource.isEmptyNow(): Boolean {
    return cancel(null)
}

public suspend fun ByteSource.skipAll(): Long {
    return discard(Long.MAX_VALUE)
}

suspend fun ByteSource.readAvailable(dst: ByteArray): Int {
    return readAvailable(dst, 0, dst.size)
}
