/*
 * Lets an owner free what an object holds by calling release.
 */
package unnamed

interface Cleanable {
    fun release()
}
