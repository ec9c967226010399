/*
 * Decodes a collection through a mutable builder that subclasses supply, optionally merging into a
 * previously decoded collection. readCollection opens the structure and reads in one of two ways:
 * with a known size it reads everything in one pass through readAll, and otherwise it pulls
 * element indices one by one through readElement. It then closes the structure and turns the
 * builder back into a collection with toCollection. Decoded indices are shifted by the builder's
 * starting size, so new elements follow the existing ones.
 */
package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder

@OptIn(ExperimentalSerializationApi::class)
sealed class CollectionSerializer2<Element, Collection, Builder> : KSerializer<Collection> {

    override fun deserialize(decoder: Decoder): Collection {
        return readCollection(decoder, null)
    }

    public fun readCollection(decoder: Decoder, previous: Collection?): Collection {
		// If toBuilder returns null, an empty builder is used, so merging falls back to a fresh
		// decode.
		var element: Builder = if (previous == null) newBuilder() else toBuilder(previous) ?: newBuilder()
        val startIndex = builderSize(element)
        val input = decoder.beginStructure(descriptor)
        if (input.decodeSequentially()) {
            readAll(input, element, startIndex, readSize(input, element))
        } else {
            while (true) {
				val index = input.decodeElementIndex(descriptor)
                if (index == -1) break
                // Example: if previous held 3 elements, decoded index 0 is stored at builder index
                // 3.
                readElement(input, index + startIndex, element)
            }
        }
        input.endStructure(descriptor)
		return toCollection(element)
    }

    private fun readSize(decoder: CompositeDecoder, builder: Builder): Int {
        val size = decoder.decodeCollectionSize(descriptor)
        allocateBuilder(builder, size)
        return size
    }

    protected abstract fun builderSize(builder: Builder): Int

    protected abstract fun newBuilder(): Builder
    protected abstract fun toBuilder(collection: Collection): Builder?
	protected abstract fun allocateBuilder(builder: Builder, size: Int)
	
	protected abstract fun collectionIterator(collection: Collection): Iterator<Element>
	protected abstract fun collectionSize(collection: Collection): Int

	protected abstract fun readAll(decoder: CompositeDecoder, builder: Builder, startIndex: Int, size: Int)
	protected abstract fun readElement(decoder: CompositeDecoder, index: Int, builder: Builder, checkIndex: Boolean = true)
	protected abstract fun toCollection(builder: Builder): Collection
}
