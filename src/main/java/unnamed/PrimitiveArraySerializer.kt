/*
 * Serializes a ULongArray as a sequence of inline long elements and builds decoded arrays through
 * LongList.
 */
package unnamed

object PrimitiveArraySerializer : PrimitiveArraySerializer2<ULongArray, ULong, LongList>(ULong.serializer()), ValueSerializer<ULongArray> {
    override fun ULongArray.collectionSize(): Int {
        return size
    }

    override fun emptyArray(): ULongArray {
        return ULongArray(0)
    }

    override fun ULongArray.toBuilder(): LongList {
        return LongList(this)
    }

    /**
     * Each element is read as a signed long and its bits are kept unchanged, so -1 becomes
     * ULong.MAX_VALUE.
     */
    override fun readElement(decoder: StructuredDecoder, index: Int, builder: LongList, checkIndex: Boolean) {
        builder.add(decoder.decodeInlineElement(descriptor, index).decodeLong().toULong())
    }

    /**
     * Writes only the first size elements, and values above Long.MAX_VALUE go out as negative
     * longs.
     */
    override fun writeContent(encoder: CompositeEncoder, content: ULongArray, size: Int) {
        for (i in 0 until size) {
            encoder.encodeInlineElement(descriptor, i).encodeLong(content[i].toLong())
        }
    }
}
