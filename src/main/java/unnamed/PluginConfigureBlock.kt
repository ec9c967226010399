package unnamed

/**
 * first is null for the first install of a key, so only second runs.
 */
internal class PluginConfigureBlock(
    private val first: BooleanCallback<Any, Unit>?,
    private val second: BooleanCallback<Any, Unit>
) : BooleanCallback<Any, Unit> {
    override fun invoke(p1: Any) {
        first?.invoke(p1)
        second(p1)
    }
}
