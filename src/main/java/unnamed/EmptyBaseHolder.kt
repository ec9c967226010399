/*
 * Open subclass of AbstractHolder that adds no members of its own.
 */
package unnamed

internal open class EmptyBaseHolder : AbstractHolder()
