/*
 * Helpers for singly linked Segment chains: copying a chain through sharedCopy, finding its tail,
 * recycling every segment into a pool, and summing readable bytes. The recursive walks are
 * tailrec, so long chains run as loops.
 */
package unnamed

fun Segment.concatSegments(): Segment {
    val head = this.sharedCopy()
    // A lone segment returns just its copy.
    val next = this.next() ?: return head
    return next.linkChain(head, head)
}

/**
 * Links each new copy after prev and returns the first copy once the chain ends.
 */
private tailrec fun Segment.linkChain(head: Segment, prev: Segment): Segment {
    val copy = sharedCopy()
    prev.setNext(copy)
    val next = next() ?: return head
    return next.linkChain(head, copy)
}

/**
 * Returns the last segment of a chain of segments.
 */
fun Segment.tail(): Segment {
    var cur: Segment = this
    var next = cur.next()
    while (next != null) {
        cur = next
        next = cur.next()
    }
    return cur
}

fun Segment?.recycleAll(pool: SegmentRecyclable<Segment>) {
    var segment = this
    while (segment != null) {
        // The next link is taken through pop() before recycle, so the walk never reads a segment
        // after it has been recycled.
        val next = segment.pop()
        segment.recycle(pool)
        segment = next
    }
}

/** Returns the total size (in bytes) this chain of segments represents. */
fun Segment.totalSize(): Long = totalSize(0L)

private tailrec fun Segment.totalSize(n: Long): Long {
    // Readable bytes per segment are writePosition minus readPosition. For example, 10 − 2 adds 8.
    val total = n + (writePosition() - readPosition()).toLong()
    val next = next() ?: return total
    return next.totalSize(total)
}
