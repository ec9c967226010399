/*
 * The do-nothing starting value of the config block, so addBlock always has something to chain
 * onto.
 */
package unnamed

internal object NoOpConfigBlock : Function1<ProxySettings, Unit> {
    override fun invoke(p1: ProxySettings): Unit {
    }
}
