/*
 * Creates one shared Ktor simple logger under a fixed plugin name.
 */
package unnamed

import io.ktor.util.logging.KtorSimpleLogger

val LOGGER = KtorSimpleLogger("io.ktor.client.plugins.HttpPlainText")
