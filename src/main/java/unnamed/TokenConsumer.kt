/*
 * Accepts a token that may be null; it may throw InterruptedException.
 */
package unnamed

interface TokenConsumer {
    @Throws(InterruptedException::class)
    fun accept(token: String?)
}
