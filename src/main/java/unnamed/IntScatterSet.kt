/*
 * Implements the read side of an open-addressing int set. contains looks for a tag match in the
 * metadata bytes eight at a time and then compares elements. joinToString, equals and hashCode
 * walk the metadata groups and visit only full slots. All four methods only read the shared
 * capacity, size, metadata and elements fields.
 */
package unnamed

/**
 * Base of a set of ints kept in an open-addressing table. Each byte of [metadata]
 * describes one slot; a byte below 0x80 marks a full slot.
 */
internal sealed class IntScatterSet {
    @JvmField
    internal var capacity: Int = 0
    @JvmField
    internal var size: Int = 0
    @JvmField
    internal var metadata: LongArray = ScatterMetadata.EMPTY_GROUP
    @JvmField
    internal var elements: IntArray = IntArrays.empty()

    fun contains(element: Int): Boolean {
        // The low 7 bits of the spread hash tag the slot, the rest pick the first group
        val hash = element.hashCode() * -862048943
        // Multiplying and then xoring in a 16-bit shifted copy spreads input bits across the int
        // before the tag and start index are taken.
        val spread = hash xor (hash shl 16)
        val h2 = spread and 0x7f
        // Capacity serves as the mask, so wrapping holds only for values one less than a power of
        // two; with 15, index 18 wraps to 2.
        val probeMask = capacity
        var probeOffset = 0
        var index = (spread ushr 7) and probeMask
        while (true) {
            val mask = metadata
            val byteIndex = index shr 3
            val bitIndex = (index and 7) shl 3
            // Eight metadata bytes starting at index, read across two longs
            val md = ((mask[byteIndex + 1] shl (64 - bitIndex)) and (-bitIndex.toLong() shr 63)) or
                (mask[byteIndex] ushr bitIndex)
            // Broadcasting the tag to all eight bytes and xoring turns each matching byte into
            // zero.
            val eq = (h2.toLong() * 0x0101010101010101L) xor md
            // Sets the top bit of each zero byte; a false hit is possible, which is why the
            // element itself is compared.
            var match = eq.inv() and (eq - 0x0101010101010101L) and -0x7f7f7f7f7f7f7f80L
            while (match != 0L) {
                // Trailing zeros divided by 8 give the byte within the group; a lowest match bit
                // of 15 means byte 1, slot index + 1.
                val slot = ((match.countTrailingZeroBits() shr 3) + index) and probeMask
                if (elements[slot] == element) {
                    return true
                }
                match = match and (match - 1L)
            }
            // An empty slot in the group ends the probe
            if ((md and (md.inv() shl 6) and -0x7f7f7f7f7f7f7f80L) != 0L) {
                return false
            }
            // Steps grow by 8 each round: from index 3 with capacity 31 the probe visits 3, 11,
            // 27, then 19.
            probeOffset += 8
            index = (index + probeOffset) and probeMask
        }
    }

    fun capacity(): Int = capacity

    /**
     * Joins the elements into a string; once [limit] elements are written,
     * [truncated] is appended and [postfix] is left out.
     */
    fun joinToString(
        separator: CharSequence = ", ",
        prefix: CharSequence = "",
        postfix: CharSequence = "",
        limit: Int = -1,
        truncated: CharSequence = "...",
    ): String {
        return buildString {
            append(prefix)
            var count = 0

            val mask = metadata
            var point = 0
            val nonEmptyDelta = mask.size - 2
            while (point <= nonEmptyDelta) {
                var md = mask[point]
                // Skip groups in which no slot is full
                if (((md.inv() shl 7) and md and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    // This is 8 for every group but the last, where (point - nonEmptyDelta).inv()
                    // ushr 31 is 1 and only 7 bytes are read.
                    val symbolsToTake = 8 - ((point - nonEmptyDelta).inv() ushr 31)
                    for (i in 0 until symbolsToTake) {
                        if ((md and 0xffL) < 128L) {
                            val e = elements[(point shl 3) + i]
                            // The default limit of -1 is never reached; with limit 2, prefix [ and
                            // elements 1, 2, 3 the result is [1, 2...
                            if (count == limit) {
                                append(truncated)
                                return@buildString
                            }
                            if (count != 0) append(separator)
                            append(e)
                            count++
                        }
                        md = md shr 8
                    }
                    if (symbolsToTake != 8) {
                        break
                    }
                }
                if (point == nonEmptyDelta) break
                point++
            }
            append(postfix)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is IntScatterSet) return false

        // With equal sizes, finding each full slot's element in other is what decides equality
        // here.
        if (other.size != this.size) return false

        val mask = metadata
        var point = 0
        val nonEmptyDelta = mask.size - 2
        while (point <= nonEmptyDelta) {
            var md = mask[point]
            if (((md.inv() shl 7) and md and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                val symbolsToTake = 8 - ((point - nonEmptyDelta).inv() ushr 31)
                for (i in 0 until symbolsToTake) {
                    if ((md and 0xffL) < 128L && !other.contains(elements[(point shl 3) + i])) return false
                    md = md shr 8
                }
                if (symbolsToTake != 8) {
                    break
                }
            }
            if (point == nonEmptyDelta) break
            point++
        }
        return true
    }

    override fun hashCode(): Int {
        // A plain sum is independent of slot order, so sets laid out differently hash alike;
        // overflow wraps.
        var result = 0

        val mask = metadata
        var point = 0
        val nonEmptyDelta = mask.size - 2
        while (point <= nonEmptyDelta) {
            var md = mask[point]
            if (((md.inv() shl 7) and md and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                val symbolsToTake = 8 - ((point - nonEmptyDelta).inv() ushr 31)
                for (i in 0 until symbolsToTake) {
                    if ((md and 0xffL) < 128L) {
                        result += elements[(point shl 3) + i].hashCode()
                    }
                    md = md shr 8
                }
                if (symbolsToTake != 8) {
                    break
                }
            }
            if (point == nonEmptyDelta) break
            point++
        }
        return result
    }

    override fun toString(): String =
        joinToString(prefix = "[", postfix = "]")

    val isNotEmpty: Boolean get() = size != 0
}
