/*
 * Serializes an object as the value returned by its public no-argument unbox-impl method, which is
 * found by reflection.
 */
package unnamed

internal object ObjectUnboxSerializer : BaseSerializer<Any>(Any::class.java) {
    override fun serialize(value: Any, gen: JsonOutput, provider: SerializationContext) {
        val getValueMethod = value.javaClass.getMethod("unbox-impl", *kotlin.arrayOfNulls<java.lang.Class<*>>(0))
        val argument = getValueMethod.invoke(value)
        // A null result is written by the serializer for the method's declared return type, and a
        // non-null one by the serializer for its runtime class.
        if (argument == null) {
            provider.findTypedSerializer(provider.typeFactory().constructType(getValueMethod.genericReturnType), null).serialize(null, gen, provider)
        } else {
            val serializer = provider.findClassSerializer(argument.javaClass, null)
            serializer.serialize(argument, gen, provider)
        }
    }
}
