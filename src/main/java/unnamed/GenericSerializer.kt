package unnamed

/**
 * Serializer that exposes the serializers of its children and type parameters.
 *
 * @param T The type handled by this serializer.
 */
public interface GenericSerializer<T> : tQ0<T> {
    /**
     * Returns the serializers for the properties of the serializable class,
     * in the order in which they are defined in the class.
     */
    public fun childSerializers(): Array<tQ0<*>>

    /**
     * Returns an array with the serializers for the type parameters of the serializable class.
     */
    public fun typeParametersSerializers(): Array<tQ0<*>> =
        ty1.a
}
