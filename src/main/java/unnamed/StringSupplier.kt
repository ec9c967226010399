/*
 * Functional interface that supplies a string, which may be null.
 */
package unnamed

fun interface StringSupplier {
    fun get(): String?
}
