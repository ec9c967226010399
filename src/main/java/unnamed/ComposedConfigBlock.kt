/*
 * Runs first and then second on the same argument; addBlock nests these to keep config blocks in
 * order.
 */
package unnamed

internal class ComposedConfigBlock<T : ProxySettings>(
    private val first: Function1<T, Unit>,
    private val second: Function1<T, Unit>
) : Function1<T, Unit> {
    override fun invoke(p1: T): Unit {
        first(p1)
        second(p1)
    }
}
