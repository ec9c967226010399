/*
 * Callback contract with a single invoke method that takes no arguments and returns nothing.
 */
package unnamed

interface ActionCallback {
    fun invoke()
}
