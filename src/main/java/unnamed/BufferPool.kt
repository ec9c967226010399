/*
 * Shared pool object whose getBuffer takes an 8196-byte array from ByteArrayPool.
 */
package unnamed

object BufferPool : ByteArrayPool() {
  fun getBuffer(): ByteArray {
    return super.take(8196)
  }
}
