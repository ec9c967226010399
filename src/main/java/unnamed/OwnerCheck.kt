/*
 * Rethrows this abort unless its owner is the very same instance given.
 */
package unnamed

inline fun AbortFlowException.requireOwner(owner: Any?) {
  if (this.owner !== owner) throw this
}
