/*
 * A pool interface: offer returns a Boolean result, and next may yield null.
 */
package unnamed

interface InstancePool<T> {
    fun offer(instance: T): Boolean
    val next: T?
}
