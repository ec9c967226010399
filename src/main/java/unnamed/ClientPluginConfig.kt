/*
 * Collects HTTP client setup before a client exists: one installer per plugin key, chained
 * configure lambdas per key, named client hooks, a chained config block and a few flags.
 * installPlugins later runs the installers and then the hooks against a client, and each installer
 * reads its configure chain back from the client's config.
 */
package unnamed

public class ClientPluginConfig<T : ProxySettings> {
    /**
     * Starts as a no-op. Each addBlock wraps the current block, so blocks run in the order they
     * were added.
     */
    private var block: BooleanCallback<T, Unit> = NoOpConfigBlock

    private var followRedirects: Boolean = false

    internal val pluginConfigs: MutableMap<AttributeKey<*>, BooleanCallback<Any, Unit>> = mutableMapOf()

    private val clientHooks: MutableMap<String, BooleanCallback<HttpClient, Unit>> = mutableMapOf()

    private var useDefaultTransformers: Boolean = true

    private var expectSuccess: Boolean = true

    public fun addBlock(block: BooleanCallback<T, Unit>) {
        @Suppress("UNCHECKED_CAST")
        this.block = ComposedConfigBlock(
            this.block as BooleanCallback<T, Unit>,
            block as BooleanCallback<T, Unit>
        )
    }

    private val installers: MutableMap<AttributeKey<*>, BooleanCallback<HttpClient, Unit>> = mutableMapOf()

    public var defaultEnabled: Boolean = PlatformDetector.isMobileCheck()
        private set

    internal fun getBlock(): BooleanCallback<T, Unit> = block

    internal fun isFollowRedirects(): Boolean = followRedirects

    internal fun isUseDefaultTransformers(): Boolean = useDefaultTransformers
    internal fun isExpectSuccess(): Boolean = expectSuccess

    /**
     * Installers run before hooks. Within each map, entries run in insertion order.
     */
    internal fun installPlugins(client: HttpClient) {
        installers.values.forEach { it(client) }
        clientHooks.values.forEach { it(client) }
    }

    public fun <TBuilder : Any, TPlugin : Any> install(
        plugin: ClientPlugin<TBuilder, TPlugin>,
        configure: BooleanCallback<TBuilder, Unit> = NoOpBlock
    ) {
        // Chains configure after any earlier block for the same key. Calling install twice
        // therefore keeps both, and they run in call order.
        @Suppress("UNCHECKED_CAST")
        val current = pluginConfigs[plugin.key] as BooleanCallback<Any, Unit>?

        @Suppress("UNCHECKED_CAST")
        pluginConfigs[plugin.key] = PluginConfigureBlock(current, configure as BooleanCallback<Any, Unit>)

        // Only the first install of a key registers an installer, so a plugin is installed once
        // however many times it is configured.
        if (plugin.key in installers) return

        installers[plugin.key] = PluginInstallBlock<TBuilder, TPlugin>(plugin)
    }

    public fun addClientHook(
        key: String,
        block: BooleanCallback<HttpClient, Unit>
    ) {
        // A later hook with the same key replaces the earlier one.
        clientHooks[key] = block
    }


    /**
     * Flags take other's values. Map entries from other replace entries with equal keys and leave
     * the rest. block and defaultEnabled are not copied.
     */
    internal fun copyFrom(other: ClientPluginConfig<out T>) {
        useDefaultTransformers = other.useDefaultTransformers
        expectSuccess = other.expectSuccess
        followRedirects = other.followRedirects

        installers.putAll(other.installers) // plugin install callbacks
        pluginConfigs.putAll(other.pluginConfigs) // plugin config callbacks
        clientHooks.putAll(other.clientHooks)
    }
}
