/*
 * Loads every registered Plugin implementation into a list through ServiceLoader.
 */
package unnamed

import java.util.ServiceLoader

val services: List<Plugin> =
    ServiceLoader.load(Plugin::class.java, Plugin::class.java.classLoader).toList()
