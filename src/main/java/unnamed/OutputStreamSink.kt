/*
 * Writes bytes from a source buffer to a java.io.OutputStream one head segment at a time, calling
 * timeout.f() before each chunk.
 */
package unnamed

import java.io.OutputStream

internal class OutputStreamSink(
    private val out: OutputStream,
    private val timeout: Ul2
) : v52 {

    override fun d1(source: jp, byteCount: Long) {
        // byteCount is checked against source.I() before any write.
        checkOffsetAndCount(source.I(), 0L, byteCount)
        var remaining = byteCount
        while (remaining > 0) {
            timeout.f()
            // head segment: a = data, b = pos, c = limit
            val head = source.a!!
            // Each pass copies the smaller of the remaining bytes and the head's unread bytes. For
            // example, with 10000 remaining and 8192 available, it writes 8192 and loops.
            val toCopy = minOf(remaining, (head.c - head.b).toLong()).toInt()
            out.write(head.a, head.b, toCopy)
            // The counters move only after out.write returns, so if the stream throws, this
            // chunk's position and size stay unchanged.
            head.b += toCopy
            remaining -= toCopy.toLong()
            source.G(source.I() - toCopy.toLong())
            // A fully read head is replaced by head.b(), and the old one is passed to CX1.b.
            if (head.b == head.c) {
                source.a = head.b()
                CX1.b(head)
            }
        }
    }

    override fun flush() = out.flush()

    override fun close() = out.close()

    override fun v() = timeout

    override fun toString() = "sink($out)"
}
