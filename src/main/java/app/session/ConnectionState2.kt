/*
 * Pairs a Date with a connection flag and serializes it with a hand-written kotlinx.serialization
 * serializer. serialize opens a structure and delegates to write$Self, which writes the date
 * through DateSerializer at index 0 and the flag at index 1. deserialize reads them back, records
 * which ones arrived in a bitmask, and fails unless both did.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.session

import java.util.Date
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.SerializationException

@Serializable(ConnectionState2.ConnectionStateSerializer::class)
data class ConnectionState2(
    val date: Date,
    val isConnected: Boolean,
) {
    object ConnectionStateSerializer : KSerializer<ConnectionState2> {

        // Elements are serialized under the names "1" and "2"
        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor(
                "org.nordatra.geo.producer.domain.model.session.ConnectionState"
            ) {
                element("1", DateSerializer.descriptor)
                element("2", Boolean.serializer().descriptor)
            }

        override fun serialize(encoder: Encoder, value: ConnectionState2) {
            val compositeEncoder = encoder.beginStructure(descriptor)
            ConnectionState2.`write$Self`(value, compositeEncoder, descriptor)
            compositeEncoder.endStructure(descriptor)
        }

        override fun deserialize(decoder: Decoder): ConnectionState2 {
            val compositeDecoder = decoder.beginStructure(descriptor)
            // Bit 1 marks the date as read and bit 2 the flag; both are required, so the complete
            // mask is 3.
            var seen1: Int = 0
            var local0: Date? = null
            var local1: Boolean = false
            // When the decoder guarantees elements in declared order, both are read directly and
            // marked as seen together.
            if (compositeDecoder.decodeSequentially()) {
                local0 = compositeDecoder.decodeSerializableElement(descriptor, 0, DateSerializer, null)
                local1 = compositeDecoder.decodeBooleanElement(descriptor, 1)
                seen1 = seen1 or 3
            } else {
                var isFinished = false
                while (!isFinished) {
                    // -1 is the decoder's end-of-structure signal, which ends the loop.
                    val index = compositeDecoder.decodeElementIndex(descriptor)
                    when (index) {
                        -1 -> {
                            isFinished = true
                        }
                        0 -> {
                            // local0 is passed as the previous value in case the date key occurs
                            // more than once.
                            local0 = compositeDecoder.decodeSerializableElement(
                                descriptor,
                                0,
                                DateSerializer,
                                local0
                            )
                            seen1 = seen1 or 1
                        }
                        1 -> {
                            local1 = compositeDecoder.decodeBooleanElement(descriptor, 1)
                            seen1 = seen1 or 2
                        }
                        else -> {
                            // Any index beyond the two declared elements is rejected rather than
                            // skipped.
                            throw SerializationException("An unknown field for index $index")
                        }
                    }
                }
            }
            compositeDecoder.endStructure(descriptor)
            // Example: input holding only key "2" leaves seen1 = 2, and 3 and 2 = 2, which differs
            // from 3, so the missing-field exception is raised for the date.
            if (3 != (3 and seen1)) {
                throwMissingFieldException(seen1, 3, descriptor)
            }
            // The non-null assertion relies on bit 1 being set, which means local0 was assigned by
            // DateSerializer.
            return ConnectionState2(local0!!, local1)
        }

    }

    /**
     * The printed name drops the 2 suffix and matches the last segment of the descriptor's serial
     * name.
     */
    override fun toString(): String = "ConnectionState(date=$date, isConnected=$isConnected)"

    companion object {
        @JvmStatic
        fun `write$Self`(self: ConnectionState2, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // Indices and order here must agree with the descriptor and with both deserialize
            // branches; the sequential branch assumes the date comes before the flag.
            output.encodeSerializableElement(serialDesc, 0, DateSerializer, self.date)
            output.encodeBooleanElement(serialDesc, 1, self.isConnected)
        }
    }
}
