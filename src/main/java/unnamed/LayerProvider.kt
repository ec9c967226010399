/*
 * Exposes and accepts the GraphicsLayerScope an implementer works with.
 */
package unnamed

import androidx.compose.ui.graphics.GraphicsLayerScope

interface LayerProvider {
    fun getLayer(): GraphicsLayerScope
    fun attachLayer(layer: GraphicsLayerScope)
}
