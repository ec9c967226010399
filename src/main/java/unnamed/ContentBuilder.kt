/*
 * Contract for producing a Ktor HttpClientEngine from a block that configures T.
 */
package unnamed

import io.ktor.client.engine.HttpClientEngine

interface ContentBuilder<T : ProxySettings> {
    fun build(block: (T) -> Unit): HttpClientEngine
}
