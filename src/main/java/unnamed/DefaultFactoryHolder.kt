package unnamed

/**
 * Holds the default [Factory] for values of type [T].
 */
internal sealed class DefaultFactoryHolder<T : Any>(defaultFactory: Factory<T>) {
    /**
     * Fixed at construction; since the class is sealed, only its declared subclasses supply it.
     */
    val factory: Factory<T> = defaultFactory
}
