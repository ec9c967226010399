/*
 * Abstract lookup from a Class to a value, where subclasses decide how get resolves each key.
 */
package unnamed

abstract class ClassKeyedMap<V> {
    abstract operator fun get(key: Class<*>): V
}
