/*
 * Immutable value holding an app's name, package name, optional installer package name and system
 * flag, with value-based equality. It has two construction paths: AppDtoSerializer decodes the
 * fields and calls the seen-mask constructor, while the plain constructor takes the values
 * directly. For encoding, the serializer calls the companion's write, which emits elements 0 to 3
 * in declaration order.
 */
package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
class AppDto {
    private val name: String
    private val packageName: String
    private val installerPackageName: String?
    private val isSystem: Boolean

    // Used by AppDtoSerializer; each bit of seen0 marks a decoded field, all four are required
    constructor(
        seen0: Int,
        name: String?,
        packageName: String?,
        installerPackageName: String?,
        isSystem: Boolean,
        serializationConstructorMarker: Any?
    ) {
        // 15 covers the four low bits, one per field, so the mask check fails if any bit is unset;
        // for example, seen0 = 0b1011 has no installer bit and the missing-field exception is
        // thrown before any field is assigned.
        if (15 != (seen0 and 15)) {
            throwMissingFieldException(seen0, 15, AppDtoSerializer.descriptor)
        }
        // Once the mask check passes, these assertions hold, because the serializer sets a field's
        // bit only after decoding a non-null string for it.
        this.name = name!!
        this.packageName = packageName!!
        this.installerPackageName = installerPackageName
        this.isSystem = isSystem
    }

    constructor(
        name: String,
        packageName: String,
        installerPackageName: String?,
        isSystem: Boolean
    ) {
        this.name = name
        this.packageName = packageName
        this.installerPackageName = installerPackageName
        this.isSystem = isSystem
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppDto) return false
        if (name != other.name) return false
        if (packageName != other.packageName) return false
        if (installerPackageName != other.installerPackageName) return false
        return isSystem == other.isSystem
    }

    override fun hashCode(): Int {
        // Uses the usual 31-multiplier combination, where a null installer contributes 0.
        var result = name.hashCode() * 31 + packageName.hashCode()
        result = result * 31 + (installerPackageName?.hashCode() ?: 0)
        return result * 31 + isSystem.hashCode()
    }

    override fun toString(): String =
        "AppDto(name=$name, packageName=$packageName, installerPackageName=$installerPackageName, isSystem=$isSystem)"

    companion object {
        @JvmStatic
        fun write(self: AppDto, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // Indexes 0 to 3 must line up with the element order in AppDtoSerializer.descriptor,
            // or values land in the wrong keys.
            output.encodeStringElement(serialDesc, 0, self.name)
            output.encodeStringElement(serialDesc, 1, self.packageName)
            output.encodeNullableSerializableElement(serialDesc, 2, String.serializer(), self.installerPackageName)
            output.encodeBooleanElement(serialDesc, 3, self.isSystem)
        }

        fun serializer(): KSerializer<AppDto> = AppDtoSerializer
    }
}
