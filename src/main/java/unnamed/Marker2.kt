/*
 * An open internal subclass of Marker that adds no members of its own.
 */
package unnamed

internal open class Marker2 : Marker()
