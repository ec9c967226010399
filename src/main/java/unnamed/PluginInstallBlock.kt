/*
 * Installs one plugin into a client. It builds the plugin's configuration from its chained
 * configure blocks, installs it, and records the instance in the client's plugin registry under
 * the plugin key.
 */
package unnamed

internal class PluginInstallBlock<TBuilder : Any, TPlugin : Any>(
    private val plugin: ClientPlugin<TBuilder, TPlugin>
) : BooleanCallback<HttpClient, Unit> {
    override fun invoke(p1: HttpClient) {
        val scope = p1

        val registry: Attributes = scope.attributes.computeIfAbsent(PluginAttributes.pluginKey(), AttributesFactory)
        val config = scope.config()
        val pluginConfigs = config.pluginConfigs
        // The !! throws if the client's config holds no configure block for this key.
        val block = pluginConfigs[plugin.key]!!

        val instance = plugin.createBuilder(block)

        plugin.install(instance, scope)

        registry.put(plugin.key, instance)
    }
}
