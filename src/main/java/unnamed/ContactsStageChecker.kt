/*
 * A single yes-or-no query whose rule is left to the implementations.
 */
package unnamed

/**
 * Decides whether the contacts part of the set-up is offered to this child.
 */
interface ContactsStageChecker {
    fun shouldAdd(): Boolean
}
