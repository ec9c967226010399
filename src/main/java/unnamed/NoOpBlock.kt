/*
 * A shared do-nothing lambda, used as the default configure argument of install.
 */
package unnamed

internal object NoOpBlock : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
    }
}
