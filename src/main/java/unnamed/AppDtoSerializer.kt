/*
 * kotlinx.serialization serializer for AppDto. Its descriptor maps name, store_package_id, store
 * and is_system to the name, package name, installer package name and system flag. Encoding
 * delegates to AppDto.write inside a single structure. Decoding either reads the four elements in
 * order or loops over element indexes, recording each field in a bit mask that AppDto's seen-mask
 * constructor checks for completeness.
 */
package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

@OptIn(InternalSerializationApi::class)
object AppDtoSerializer : GeneratedSerializer<AppDto> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("org.nordatra.appusage.child.data.remote.AppDto") {
            // isOptional false marks each element as required, so all four must be present to decode.
            element("name", String.serializer().descriptor, isOptional = false)
            element("store_package_id", String.serializer().descriptor, isOptional = false)
            // This element is nullable yet required: the store key must be present, but its value
            // may be null.
            element("store", String.serializer().nullable.descriptor, isOptional = false)
            element("is_system", Boolean.serializer().descriptor, isOptional = false)
        }

    override fun serialize(
            encoder: Encoder,
            value: AppDto,
    ) {
        val composite = encoder.beginStructure(descriptor)

        AppDto.write(value, composite, descriptor)

        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): AppDto {
        var name: String? = null
        var packageName: String? = null
        var installerPackageName: String? = null
        var isSystem: Boolean = false

        var flag = 0

        val decoder2 = decoder.beginStructure(descriptor)

        // In sequential mode the format skips index lookups, so all four elements are read in
        // descriptor order and every bit is set at once.
        if (decoder2.decodeSequentially()) {
            name = decoder2.decodeStringElement(descriptor, 0)
            packageName = decoder2.decodeStringElement(descriptor, 1)
            installerPackageName = decoder2.decodeNullableSerializableElement(descriptor, 2, String.serializer(), null)
            isSystem = decoder2.decodeBooleanElement(descriptor, 3)

            flag = 0b1111
        } else {
            var isNotEnd = true

            while (isNotEnd) {
                // Elements may arrive in any order; a repeated field overwrites the earlier value
                // and leaves its bit set, and an index outside 0 to 3 aborts decoding.
                when (val index = decoder2.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> isNotEnd = false
                    0 -> {
                        name = decoder2.decodeStringElement(descriptor, index)
                        flag = flag or 0b0001
                    }
                    1 -> {
                        packageName = decoder2.decodeStringElement(descriptor, index)
                        flag = flag or 0b0010
                    }
                    2 -> {
                        installerPackageName = decoder2.decodeNullableSerializableElement(descriptor, index, String.serializer(), installerPackageName)
                        flag = flag or 0b0100
                    }
                    3 -> {
                        isSystem = decoder2.decodeBooleanElement(descriptor, index)
                        flag = flag or 0b1000
                    }
                    else -> throw SerializationException("An unknown field for index $index")
                }
            }
        }

        decoder2.endStructure(descriptor)

        // The null marker selects the seen-mask constructor. For example, input with only name and
        // is_system yields flag 0b1001, which that constructor rejects as missing fields.
        return AppDto(flag, name, packageName, installerPackageName, isSystem, null)
    }

    /**
     * Lists the element serializers in the same index order as the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
                String.serializer(),
                String.serializer(),
                String.serializer().nullable,
                Boolean.serializer()
        )
    }

    /**
     * AppDto has no type parameters, so the inherited default is returned unchanged.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return super.typeParametersSerializers()
    }
}
