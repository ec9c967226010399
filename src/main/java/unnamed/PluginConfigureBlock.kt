/*
 * Runs the earlier configure block, if there is one, and then the new one. A null first means this
 * is the key's first configuration.
 */
package unnamed

internal class PluginConfigureBlock(
    private val first: Function1<Any, Unit>?,
    private val second: Function1<Any, Unit>
) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        first?.invoke(p1)
        second(p1)
    }
}
