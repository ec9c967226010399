/*
 * Open-addressed map from object keys to unboxed Int values. A control array packs one byte per
 * slot, eight per Long, beside parallel keys and values arrays. indexOf splits the mixed hash into
 * a 7-bit tag and a start position, then scans eight control bytes at a time for matching tags
 * before comparing keys. containsKey, getValue and getOrDefault all rely on it. equals, hashCode
 * and toString walk the control words so that they visit only occupied slots. The class only reads
 * these arrays, so their layout must match what indexOf expects.
 */
package unnamed

import java.util.NoSuchElementException

/**
 * An hash map where keys and values are typed to minimize
 * boxing operations.
 */
sealed class ObjectIntHashMap<K> {

    /**
     * Used as a mask ("and size") in indexOf, so it must have the form 2^n − 1 for wrapped
     * positions to reach every slot.
     */
    @JvmField
    var size = 0
    /**
     * Number of occupied entries. equals compares it first, and toString uses it to place
     * separators.
     */
    @JvmField
    var count = 0
    /**
     * A byte below 128 marks an occupied slot and holds its 7-bit tag. Bytes with the high bit set
     * are not occupied.
     */
    @JvmField
    var control: LongArray = EmptyControl.control
    @JvmField
    var keys: Array<Any?> = EmptyKeys.keys
    @JvmField
    var values: IntArray = EmptyValues.create()

    val isEmpty: Boolean get() = count == 0
    val isNotEmpty: Boolean get() = count != 0

    fun capacity(): Int = size

    fun entryCount(): Int = count

    fun containsKey(key: K): Boolean = indexOf(key) >= 0

    fun indexOf(key: K): Int {
        var probeOffset = 0
        // The multiply and the xor mix the key's hash. A null key hashes as 0.
        val hash = (key?.hashCode() ?: 0) * -862048943
        val hashPrefix = hash xor (hash shl 16)
        val propHashPrefix = hashPrefix and 0x7F
        // The bits above the 7-bit tag choose the first probe position.
        var index = hashPrefix ushr 7
        // Probing is done in blocks of size 8
        while (true) {
            index = index and size
            val slot = index shr 3
            val bucketIndex = (index and 7) shl 3
            val lower = control[slot] ushr bucketIndex
            // This reads 8 bytes starting at any byte offset, spanning two words. When bucketIndex
            // is 0, "shl 64" acts as shl 0 in Kotlin, and the final mask (−0 shr 63 = 0) clears
            // that term. For any other offset, the mask is all ones.
            val upper = (control[slot + 1] shl (64 - bucketIndex)) and (-bucketIndex.toLong() shr 63)
            val bucket = upper or lower
            // find any entries whose hash prefix matches exactly
            var mask = (propHashPrefix * 0x0101010101010101L) xor bucket
            mask = mask.inv() and (mask - 0x0101010101010101L) and -0x7f7f7f7f7f7f7f80L // high bit set for matches
            while (mask != 0L) {
                // Trailing zeros divided by 8 gives the byte's position in the block. For example,
                // bit 23 gives byte 2.
                val bitIndex = (mask.countTrailingZeroBits() shr 3) // compute index into bytes in tableBlock
                val i = (bitIndex + index) and size
                if (keys[i] == key) {
                    return i
                }
                mask = mask and (mask - 1) // clear lowest set bit (ready to repeat).
            }
            // an empty slot in the block ends the search
            if ((bucket and (bucket.inv() shl 6) and -0x7f7f7f7f7f7f7f80L) != 0L) {
                return -1
            }
            // bucket is full.
            probeOffset += 8
            index += probeOffset
        }
    }

    fun getValue(key: K): Int {
        val index = indexOf(key)
        // A missing key throws here, while getOrDefault returns the fallback instead.
        if (index < 0) throw NoSuchElementException("There is no key $key in the map")
        return values[index]
    }

    fun getOrDefault(key: K, defaultValue: Int): Int {
        val index = indexOf(key)
        return if (index >= 0) values[index] else defaultValue
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is ObjectIntHashMap<*>) {
            return false
        }
        @Suppress("UNCHECKED_CAST")
        val otherMap = other as ObjectIntHashMap<Any?>
        // With equal counts, finding each of this map's entries with the same value in the other
        // map is enough.
        if (otherMap.entryCount() != entryCount()) {
            return false
        }

        // Iterate control word by word
        val lastIndex = control.size - 2
        for (i in 0..lastIndex) {
            var present = control[i]
            // skip words without any full slot
            if (((present.inv() shl 7) and present and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                // Iterate each byte
                val stop = 8 - ((i - lastIndex).inv() ushr 31)
                // stop is 8 for each word before lastIndex and 7 for word lastIndex, because ~(0)
                // ushr 31 is 1. So that word's last byte is never read as a slot, and the final
                // control word is not visited.
                for (b in 0 until stop) {
                    if ((present and 0xFFL) < 128L) {
                        // Match the key and value for each byte
                        val index = (i shl 3) + b
                        val key = keys[index]
                        val value = values[index]

                        if (!otherMap.containsKey(key) || value != otherMap.getValue(key)) {
                            return false
                        }
                    }
                    present = present shr 8
                }
                if (stop != 8) {
                    break
                }
            }
        }
        return true
    }

    override fun hashCode(): Int {
        var hashCode = 0

        // Iterate control word by word
        val lastIndex = control.size - 2
        for (i in 0..lastIndex) {
            var present = control[i]
            // skip words without any full slot
            if (((present.inv() shl 7) and present and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                // Iterate each byte
                val stop = 8 - ((i - lastIndex).inv() ushr 31)
                for (b in 0 until stop) {
                    if ((present and 0xFFL) < 128L) {
                        val index = (i shl 3) + b
                        val key = keys[index]
                        val value = values[index]
                        // A sum of per-entry values does not depend on slot order, so equal maps
                        // with different layouts hash the same.
                        hashCode += (key?.hashCode() ?: 0) xor value.hashCode()
                    }
                    present = present shr 8
                }
                if (stop != 8) {
                    break
                }
            }
        }
        return hashCode
    }

    override fun toString(): String {
        if (isEmpty == true) return "{}"
        val sb = StringBuilder()
        var i = 0
        sb.append('{')

        // Iterate control word by word
        val lastIndex = control.size - 2
        for (ci in 0..lastIndex) {
            var present = control[ci]
            // skip words without any full slot
            if (((present.inv() shl 7) and present and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                // Iterate each byte
                val stop = 8 - ((ci - lastIndex).inv() ushr 31)
                for (b in 0 until stop) {
                    if ((present and 0xFFL) < 128L) {
                        val index = (ci shl 3) + b
                        var k: Any? = keys[index]
                        val v = values[index]
                        // Appending the map itself would call toString on itself again without
                        // end.
                        if (k === this) {
                            k = "(this)"
                        }
                        sb.append(k)
                        sb.append('=')
                        sb.append(v)
                        // The separator goes only while fewer than count entries are written, so
                        // there is no trailing comma if count is accurate.
                        if (++i < count) sb.append(',').append(' ')
                    }
                    present = present shr 8
                }
                if (stop != 8) {
                    break
                }
            }
        }
        sb.append('}')
        return sb.toString()
    }
}
