/*
 * Serializes ByteArray as a collection of byte elements, plugging ByteArray-specific size, builder
 * and per-element read/write steps into the generic PrimitiveArraySerializer2 base.
 */
package unnamed

public object ByteArraySerializer : PrimitiveArraySerializer2<Byte, ByteArray, ByteArrayBuilder>(Byte.serializer()), KSerializer<ByteArray> {

    override fun ByteArray.collectionSize(): Int = size

    override fun ByteArray.toBuilder(): ByteArrayBuilder = ByteArrayBuilder(this)

    override fun empty(): ByteArray = byteArrayOf()

    override fun readElement(decoder: CompositeDecoder, index: Int, builder: ByteArrayBuilder, checkIndex: Boolean) {
        // Each decoded byte is appended in arrival order, and checkIndex is ignored.
        builder.append(decoder.decodeByteElement(descriptor, index))
    }

    override fun writeContent(encoder: CompositeEncoder, content: ByteArray, size: Int) {
        // Only the first size elements are written, so the caller controls how much of content
        // goes out.
        for (i in 0 until size)
            encoder.encodeByteElement(descriptor, i, content[i])
    }
}
