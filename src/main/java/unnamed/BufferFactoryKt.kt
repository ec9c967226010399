/*
 * Both factories build mr instances; wrapBytes hands over a ByteBuffer view that shares the
 * content array rather than copying it.
 */
package unnamed

import java.nio.ByteBuffer

fun createAutoFlush(autoFlush: Boolean = false): yr = mr(autoFlush)

fun wrapBytes(content: ByteArray, offset: Int, length: Int): Jr =
    mr(ByteBuffer.wrap(content, offset, length))
