/*
 * Stores a Builder receiver lambda and returns it unchanged for later invocation.
 */
package unnamed

class BlockHolder(private val block: Builder.() -> Unit) {
    fun getBlock(): Builder.() -> Unit = block
}
