/*
 * Holds drawing objects for a border and builds the border path lazily, then reuses it.
 */
package unnamed

private data class BorderCache(
    private var imageBitmap: ImageBitmap? = null,
    private var canvas: Canvas2? = null,
    private var canvasDrawScope: CanvasDrawScope? = null,
    private var borderPath: PathBuilder? = null
) {
  fun getBorderPath(): PathBuilder {
    return borderPath ?: createShape().also { borderPath = it }
  }
}
