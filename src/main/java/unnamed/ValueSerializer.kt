/*
 * Read-only serializer contract that decodes a T from a kotlinx.serialization Decoder and exposes
 * its SerialDescriptor.
 */
package unnamed

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.descriptors.SerialDescriptor

interface ValueSerializer<T> {
    fun deserialize(decoder: Decoder): T
    val descriptor: SerialDescriptor
}
