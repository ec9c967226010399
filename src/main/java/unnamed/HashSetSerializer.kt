/*
 * Serializes sets as HashSet. Decoded elements are added by value, so the index is ignored and
 * duplicates collapse into one entry.
 */
package unnamed

import java.util.HashSet

class HashSetSerializer<E>(eSerializer: KSerializer<E>) :
    CollectionAdapter<E, Set<E>, HashSet<E>>(eSerializer) {
    override val descriptor: SerialDescriptor = HashSetDescriptor(eSerializer.descriptor)

    override fun newBuilder(): HashSet<E> = HashSet()

    override fun HashSet<E>.builderSize(): Int = size

    override fun HashSet<E>.allocateBuilder(size: Int) { }

    override fun HashSet<E>.insertElement(index: Int, element: E) { add(element) }

    /**
     * A HashSet passed in becomes the builder itself rather than a copy, so inserts change that
     * same instance.
     */
    override fun Set<E>.toBuilder(): HashSet<E> = this as? HashSet ?: HashSet(this)

    override fun HashSet<E>.toCollection(): Set<E> = this
}
