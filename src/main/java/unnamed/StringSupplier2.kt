/*
 * One-method source of a single string; implementations decide the value.
 */
package unnamed

/** Gives one string, e.g. the environment name sent with requests as "env". */
interface StringSupplier2 {
    fun get(): String
}
