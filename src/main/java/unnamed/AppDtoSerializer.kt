package unnamed

/**
 * Wire names differ from property names: packageName is store_package_id and installerPackageName
 * is store.
 */
object AppDtoSerializer : GenericSerializer<AppDto> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("org.nordatra.appusage.child.data.remote.AppDto", this, 4).apply {
            // false marks each element as required, so all four must be present to decode.
            addElement("name", false)
            addElement("store_package_id", false)
            addElement("store", false)
            addElement("is_system", false)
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
        // Defaults to false, but if it is never read the flag check rejects the object anyway.
        var isSystem: Boolean = false

        // Bit i is set once element i is read; the AppDto constructor checks it against 0b1111.
        var flag = 0

        val decoder2 = decoder.beginStructure(descriptor)

        // Sequential mode reads all four elements in order, so every bit is set.
        if (decoder2.decodeSequentially()) {
            name = decoder2.decodeStringElement(descriptor, 0)
            packageName = decoder2.decodeStringElement(descriptor, 1)
            installerPackageName = decoder2.decodeNullableSerializableElement(descriptor, 2, StringSerializer, null)
            isSystem = decoder2.decodeBooleanElement(descriptor, 3)

            flag = 0b1111
        } else {
            var isNotEnd = true

            while (isNotEnd) {
                // Elements may arrive in any order; a repeated index overwrites the earlier value.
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
                        // The current value is passed as the previous value for the nullable
                        // decode.
                        installerPackageName = decoder2.decodeNullableSerializableElement(descriptor, index, StringSerializer, installerPackageName)
                        flag = flag or 0b0100
                    }
                    3 -> {
                        isSystem = decoder2.decodeBooleanElement(descriptor, index)
                        flag = flag or 0b1000
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // The structure is closed before the missing-field check in the AppDto constructor.
        decoder2.endStructure(descriptor)

        return AppDto(flag, name, packageName, installerPackageName, isSystem, null)
    }

    /**
     * Order matches element indices 0 to 3; only index 2 is nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
                StringSerializer,
                StringSerializer,
                StringSerializer.nullable,
                BooleanSerializer
        )
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return super.typeParametersSerializers()
    }
}
