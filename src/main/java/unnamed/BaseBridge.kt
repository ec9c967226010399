/*
 * Gives an open, internal subclass of Bridge with no members.
 */
package unnamed

internal open class BaseBridge: Bridge()
