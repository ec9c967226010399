/*
 * Compares two object arrays element by element, going one level into nested arrays by content
 * instead of by reference.
 */
package unnamed

import java.util.Arrays

public open class DeepArrayEquality : ArrayEquality() {

    companion object {
        @JvmStatic
        fun <T> deepEquals(first: Array<T>?, other: Array<T>?): Boolean {
            if (first === other) return true
            if (first == null) return false
            if (other == null) return false
            if (first.size != other.size) return false
            for (i in first.indices) {
                val v1 = first[i]
                val v2 = other[i]
                if (v1 === v2) continue
                if (v1 == null || v2 == null) return false
                // Nested object arrays are handed to ArrayComparison.deepEquals rather than to
                // this method.
                if (v1 is Array<*> && v2 is Array<*>) {
                    if (!ArrayComparison.deepEquals(v1 as Array<Any>, v2 as Array<Any>)) return false
                    continue
                }
                // Each primitive array pair uses Arrays.equals by content, so
                // arrayOf(intArrayOf(1, 2)) equals another arrayOf(intArrayOf(1, 2)) here, though
                // plain == on the inner arrays is false.
                if (v1 is ByteArray && v2 is ByteArray) {
                    if (!Arrays.equals(v1, v2)) return false
                    continue
                }
                if (v1 is ShortArray && v2 is ShortArray) {
                    if (!Arrays.equals(v1, v2)) return false
                    continue
                }
                if (v1 is IntArray && v2 is IntArray) {
                    if (!Arrays.equals(v1, v2)) return false
                    continue
                }
                if (v1 is LongArray && v2 is LongArray) {
                    if (!Arrays.equals(v1, v2)) return false
                    continue
                }
                // Arrays.equals on floats and doubles compares bit patterns, so NaN matches NaN
                // while 0.0 and -0.0 differ.
                if (v1 is FloatArray && v2 is FloatArray) {
                    if (!Arrays.equals(v1, v2)) return false
                    continue
                }
                if (v1 is DoubleArray && v2 is DoubleArray) {
                    if (!Arrays.equals(v1, v2)) return false
                    continue
                }
                if (v1 is CharArray && v2 is CharArray) {
                    if (!Arrays.equals(v1, v2)) return false
                    continue
                }
                if (v1 is BooleanArray && v2 is BooleanArray) {
                    if (!Arrays.equals(v1, v2)) return false
                    continue
                }
                // For these wrapper types only their storage fields are compared, through
                // StorageEquality.
                if (v1 is ReadOnlyIntArray && v2 is ReadOnlyIntArray) {
                    if (!StorageEquality.intStorageEquals(v1.storage, v2.storage)) return false
                    continue
                }
                if (v1 is ReadOnlyShortArray && v2 is ReadOnlyShortArray) {
                    if (!StorageEquality.shortStorageEquals(v1.storage, v2.storage)) return false
                    continue
                }
                if (v1 is ReadOnlyLongArray && v2 is ReadOnlyLongArray) {
                    if (!StorageEquality.longStorageEquals(v1.storage, v2.storage)) return false
                    continue
                }
                if (v1 is ReadOnlyByteArray && v2 is ReadOnlyByteArray) {
                    if (!StorageEquality.byteStorageEquals(v1.storage, v2.storage)) return false
                    continue
                }
                // Mixed kinds, such as an IntArray against a LongArray, reach this equals check
                // and fail, since arrays only equal themselves.
                if (v1 != v2) return false
            }
            return true
        }
    }
}
