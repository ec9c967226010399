package unnamed

@JvmField
internal val EMPTY_BYTES = ByteArray(0)

internal fun ChunkBuffer.releaseHead(current: Chunk) {
    if (current === this) return
    if (current.writePosition() > current.readPosition()) {
        // With fewer than 8 bytes left past the limit, unread bytes are compacted rather than just
        // moving the head to the read position.
        if (current.capacity() - current.limit() < 8) {
            compactAfterRead(current)
        } else {
            setHeadPosition(current.readPosition())
        }
        return
    }
    // Nothing is left unread in this chunk, so reading moves on to the next one.
    moveToNext(current)
}

internal fun ChunkBuffer.requestChunk(minSize: Int): Chunk? {
    return prepareRead(minSize)
}

internal fun ChunkBuffer.nextChunkOrNull(current: Chunk): Chunk? {
    // The buffer counts as a chunk only while it still has readable bytes; otherwise there is no
    // next chunk.
    return if (current === this) {
        if (canRead()) this as Chunk else null
    } else nextAfter(current)
}

// Completes the pending write when there is a current chunk, then prepares room for [capacity] bytes.
internal fun ChunkWriter.ensureWriteCapacity(capacity: Int, current: Chunk?): Chunk {
    if (current != null) {
        afterHeadWrite()
    }
    return prepareWriteHead(capacity)
}

/**
 * Hands the head chunks of [builder] to this writer and returns the builder's size.
 * A single chunk within [CopyLimits.maxCopySize] may be taken by [tryAppend];
 * anything else is appended as a chain.
 */
internal fun BufferWriter.transferBytes(builder: BufferBuilder): Int {
    val remainingDst = builder.size()
    val srcBlock = builder.takeHead() ?: return 0
    if (remainingDst <= CopyLimits.maxCopySize() && srcBlock.next() == null) {
        // A single small chunk is handed over when the writer accepts it.
        if (tryAppend(srcBlock)) {
            builder.markTaken()
            return remainingDst
        }
    }
    // Otherwise, append the chain.
    appendChain(srcBlock)
    return remainingDst
}
