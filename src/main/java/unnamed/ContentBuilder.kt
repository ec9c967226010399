package unnamed

/**
 * T is bounded by ProxySettings, so block can only receive ProxySettings or one of its subtypes.
 */
interface ContentBuilder<T : ProxySettings> {
    fun build(block: (T) -> Unit): BuildResult
}
