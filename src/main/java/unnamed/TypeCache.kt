/*
 * Lazily creates and caches one TypeHolder per Class through ClassValue.
 */
package unnamed

internal class TypeCache<T> : ClassValue<TypeHolder<T>>() {
    override fun computeValue(type: Class<*>): TypeHolder<T> {
        return TypeHolder()
    }
}
