/*
 * Declares a pool contract: allocate a ByteBuffer of a requested size, then hand it back through
 * recycle.
 */
package unnamed

import java.nio.ByteBuffer

interface BufferPool2 {
    fun allocate(size: Int): ByteBuffer
    fun recycle(instance: ByteBuffer)
}
