/*
 * Shared base for collection serializers. Elements are encoded and decoded one at a time through a
 * single element serializer. Subclasses supply the descriptor, the size and iterator of a
 * collection, and how a decoded element is inserted into a builder.
 */
package unnamed

/**
 * A base class for serializers of collections.
 */
public sealed class CollectionSerializer<Element, Collection, Builder>(
    private val elementSerializer: KSerializer<Element>,
) : CollectionSerializer2<Element, Collection, Builder>() {

    final override fun readAll(decoder: StructuredDecoder, builder: Builder, startIndex: Int, size: Int) {
        require(size >= 0) { "Size must be known in advance when using READ_ALL" }
        // Decodes exactly size elements at consecutive indexes from startIndex; with startIndex 2
        // and size 3 it reads indexes 2, 3 and 4.
        for (index in 0 until size) {
            readElement(decoder, startIndex + index, builder, checkIndex = false)
        }
    }

    abstract override val descriptor: SerialDescriptor

    override fun readElement(decoder: StructuredDecoder, index: Int, builder: Builder, checkIndex: Boolean) {
        insertElement(builder, index, decoder.decodeSerializableElement(
            descriptor, index, elementSerializer
        ))
    }

    protected abstract fun insertElement(builder: Builder, index: Int, element: Element)

    override fun serialize(encoder: Encoder, value: Collection) {
        val size = collectionSize(value)
        val composite = encoder.beginCollection(descriptor, size)
        val iterator = collectionIterator(value)
        for (index in 0 until size) composite.encodeSerializableElement(descriptor, index, elementSerializer, iterator.next())
        composite.endStructure(descriptor)
    }
}
