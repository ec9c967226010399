/*
 * Serializes UShort by writing its bits as a signed Short through an inline descriptor, so 65535
 * is encoded as -1 and decoded back to 65535.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object UShortSerializer : KSerializer<UShort> {
    override val descriptor: SerialDescriptor =
        InlinePrimitiveDescriptor("kotlin.UShort", Short.serializer())

    override fun serialize(encoder: Encoder, value: UShort) =
        encoder.encodeInline(descriptor).encodeShort(value.toShort())

    override fun deserialize(decoder: Decoder) =
        decoder.decodeInline(descriptor).decodeShort().toUShort()
}
