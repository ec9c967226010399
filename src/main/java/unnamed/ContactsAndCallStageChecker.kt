/*
 * A contract with a query and a recording call; implementations keep whatever record stores.
 */
package unnamed

/**
 * Decides whether the contacts and call stages are offered, and remembers when both permissions
 * were found held.
 */
interface ContactsAndCallStageChecker {
    fun shouldAdd(): Boolean

    fun record()
}
