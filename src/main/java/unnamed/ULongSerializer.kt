/*
 * Serializes ULong as an inline wrapper over Long whose bits are reinterpreted both ways, so
 * ULong.MAX_VALUE is written as -1 and reads back unchanged.
 */
package unnamed

object ULongSerializer : KSerializer<ULong> {
    override val descriptor: SerialDescriptor =
        InlinePrimitiveDescriptor("kotlin.ULong", Long.serializer())

    override fun serialize(encoder: Encoder, value: ULong) =
        encoder.encodeInline(descriptor).encodeLong(value.toLong())

    override fun deserialize(decoder: Decoder): ULong =
        decoder.decodeInline(descriptor).decodeLong().toULong()
}
