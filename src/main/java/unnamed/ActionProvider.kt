/*
 * Five lists of ActionItems, one per build kind. Each item carries its own step number.
 */
package unnamed

/**
 * Numbered instruction steps for the different kinds of builds.
 */
interface ActionProvider {
    fun appActions(): List<ActionItem>

    fun extendedActions(): List<ActionItem>

    fun basicActions(): List<ActionItem>

    fun alternateActions(): List<ActionItem>

    fun storeActions(): List<ActionItem>
}
