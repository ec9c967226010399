/*
 * Encodes and decodes values as JSON strings with one shared configuration and serializer module,
 * streaming through writer and source objects that are released after use. The companion Default
 * is the instance built from a default JsonConfiguration and the default provider.
 */
package unnamed

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.StringFormat
import kotlinx.serialization.json.JsonElement

sealed class Json(
    internal val configuration: JsonConfiguration,
    override val serializersModule: SerialModule
) : StringFormat {
    internal val state: JsonState = JsonState()

    final override fun <T> encodeToString(serializer: SerializationStrategy<T>, value: T): String {
        val result = StringJsonWriter()
        return try {
            StreamingEncoder.encode(this, result, serializer, value)
            result.toString()
        } finally {
            // Runs even when encoding throws, so the writer is released in both cases.
            result.release()
        }
    }

    final override fun <T> decodeFromString(deserializer: DeserializationStrategy<T>, string: String): T {
        val source = SourceFactory.create(this, string)
        // Decoding starts in object mode at the deserializer's root descriptor.
        val decoder = StreamingDecoder(this, WriteMode.OBJ, source, deserializer.descriptor, null)
        val result = decoder.decode(deserializer)
        source.release()
        return result
    }

    final fun <T> decodeFromJsonElement(deserializer: DeserializationStrategy<T>, element: JsonElement): T =
        JsonTreeDecoding.decode(this, element, deserializer)

    companion object Default : Json(
        JsonConfiguration(), ProviderLocator.defaultProvider)
}
