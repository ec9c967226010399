/*
 * Supplies a new Attributes, built with true, on each provide call; PluginInstallBlock passes it
 * to computeIfAbsent.
 */
package unnamed

import io.ktor.util.Attributes

internal object AttributesFactory : ResultProvider<Attributes> {
    override fun provide(): Attributes {
        return Attributes(true)
    }
}
