/*
 * Hashes a serial descriptor from its serial name, its type parameter descriptors and two folds
 * over its elements: one over their serial names and one over their kinds.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.elementDescriptors

internal fun computeDescriptorHash(descriptor: SerialDescriptor, typeParams: Array<SerialDescriptor>): Int {
    val elementDescriptors = descriptor.elementDescriptors
    var hash = 1
    val iterator = elementDescriptors.iterator()
    while (iterator.hasNext()) {
        val next = iterator.next()
        hash = 31 * hash + (next.serialName?.hashCode() ?: 0)
    }
    var typeHash = 1
    for (elementDescriptor in elementDescriptors) {
        typeHash = 31 * typeHash + (elementDescriptor.kind?.hashCode() ?: 0)
    }
    // Combines as ((31·(31·name + params)) + names)·31 + kinds. With no elements, both folds stay
    // at 1.
    return (31 * (31 * descriptor.serialName.hashCode() + typeParams.contentHashCode()) + hash) * 31 + typeHash
}
