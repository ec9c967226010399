package unnamed

/**
 * Runs first, then second, on the same argument.
 */
internal class ComposedConfigBlock<T : ProxySettings>(
    private val first: BooleanCallback<T, Unit>,
    private val second: BooleanCallback<T, Unit>
) : BooleanCallback<T, Unit> {
    override fun invoke(p1: T): Unit {
        first(p1)
        second(p1)
    }
}
