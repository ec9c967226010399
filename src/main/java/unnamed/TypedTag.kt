package unnamed

/**
 * Marker interface carrying a type parameter.
 */
interface TypedTag<Type>
