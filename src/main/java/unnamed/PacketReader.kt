package unnamed

import java.io.EOFException
import java.nio.ByteBuffer

private fun BufferWriter.copyAvailable(bb: ByteBuffer, copied: Int): Int {
    var result = copied

    while (bb.hasRemaining()) {
        // Stops when no writable chunk is available, leaving bytes in bb.
        val chunk = writableChunk(1) ?: break
        val limit = bb.remaining()
        val available = chunk.capacity() - chunk.position()

        // Everything left fits in this chunk, so copy it, record the position and stop.
        if (limit < available) {
            ChunkCopier.copy(chunk, bb, limit)
            advanceWrite(chunk.position())
            result += limit
            break
        }

        ChunkCopier.copy(chunk, bb, available)
        recycleChunk(chunk)
        result += available
    }

    return result
}

/**
 * Read next bytes into the specified buffer filling it whole.
 * @throws EOFException if there are not enough bytes in the packet.
 */
fun BufferWriter.readFully(dst: ByteBuffer): Int {
    val bytesCopied = copyAvailable(dst, 0)

    // Whatever was copied before running short stays in dst.
    if (dst.hasRemaining()) {
        throw EOFException("Not enough data in packet to fill buffer: ${dst.remaining()} more bytes required")
    }

    return bytesCopied
}
