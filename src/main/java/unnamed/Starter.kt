/*
 * Contract for components started by one call that takes no arguments and returns nothing.
 */
package unnamed

interface Starter {
    fun start()
}
