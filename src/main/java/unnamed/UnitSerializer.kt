/*
 * Serializes Kotlin's Unit by delegating deserialize, descriptor and serialize to an
 * ObjectSerializer named "kotlin.Unit", so Unit is handled as a singleton object with that serial
 * name.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.ObjectSerializer

public object UnitSerializer : KSerializer<Unit> {

	private val serializer: KSerializer<Unit> = ObjectSerializer("kotlin.Unit", Unit)

	override fun deserialize(decoder: Decoder): Unit = serializer.deserialize(decoder)

	override val descriptor: SerialDescriptor
		get() = serializer.descriptor

	override fun serialize(encoder: Encoder, value: Unit): Unit = serializer.serialize(encoder, value)

}
