/*
 * Adapts any Kotlin Collection to CollectionSerializer by taking iteration and size from the
 * collection itself, leaving the builder type B to subclasses.
 */
package unnamed

import kotlinx.serialization.KSerializer

abstract class CollectionAdapter<E, C : Collection<E>, B>(element: KSerializer<E>) :
    CollectionSerializer<E, C, B>(element) {

    override fun C.iterator(): Iterator<E> = this.iterator()

    override fun C.size(): Int = this.size
}
