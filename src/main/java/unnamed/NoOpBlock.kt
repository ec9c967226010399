package unnamed

/**
 * Default configure block for plugins with no setup.
 */
internal object NoOpBlock : BooleanCallback<Any?, Unit> {
    override fun invoke(p1: Any?) {
    }
}
