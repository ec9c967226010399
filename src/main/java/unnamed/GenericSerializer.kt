package unnamed

import kotlinx.serialization.KSerializer

/**
 * Serializer that exposes the serializers of its children and type parameters.
 *
 * @param T The type handled by this serializer.
 */
public interface GenericSerializer<T> : KSerializer<T> {
    /**
     * Returns the serializers for the properties of the serializable class,
     * in the order in which they are defined in the class.
     */
    public fun childSerializers(): Array<KSerializer<*>>

    /**
     * Returns an array with the serializers for the type parameters of the serializable class.
     */
    public fun typeParametersSerializers(): Array<KSerializer<*>> =
        emptyArray()
}
