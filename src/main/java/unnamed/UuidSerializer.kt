/*
 * Serializes Uuid as a string primitive. Encoding writes toString and decoding parses that text
 * back, so values round-trip through their text form.
 */
package unnamed

import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

@OptIn(ExperimentalUuidApi::class)
public object UuidSerializer : KSerializer<Uuid> {
    public override val descriptor: SerialDescriptor = PrimitiveDescriptor("kotlin.uuid.Uuid", PrimitiveKinds.STRING)

    public override fun deserialize(decoder: Decoder): Uuid {
        // Uuid.parse throws on text that is not a valid UUID, so malformed input fails
        // deserialization.
        return Uuid.parse(decoder.decodeString())
    }

    public override fun serialize(encoder: Encoder, value: Uuid) {
        encoder.encodeString(value.toString())
    }
}
