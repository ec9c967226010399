/*
 * A read-only view of a single value; it is covariant, so a ReadableValue<String> can be used as a
 * ReadableValue<Any>.
 */
package unnamed

internal interface ReadableValue<out T> {
    val value : T
}
