/*
 * Wraps an Android RenderNode as a GraphicsLayer: each property setter stores its value and pushes
 * it straight to the node, so reads return the stored value rather than querying the node. Content
 * reaches the node through record, which points the shared canvas holder at the node's recording
 * canvas and runs the draw block in the draw scope, using the size last given to setPosition. draw
 * then replays the recorded list onto a target canvas. Clipping depends on both isClipEnabled and
 * whether setOutline supplied an outline, and the compositing strategy maps to the node's
 * compositing-layer and overlapping-rendering flags.
 */
package unnamed

import android.graphics.Matrix
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.RenderNode
import android.os.Build

internal class GraphicsLayerImpl(
    private val ownerId: Long,
    private val canvasHolder: CanvasHolder = CanvasHolder(),
    private val canvasDrawScope: CanvasDrawScope = CanvasDrawScope()
) : GraphicsLayer {

    /**
     * One node backs the layer for its whole life; every transform, clip and compositing call
     * below goes to it.
     */
    private val renderNode: RenderNode = createRenderNode("graphicsLayer")

    private var size: Size = Size.Zero

    /**
     * Reflects whether the node currently holds a display list, which record creates and
     * discardDisplayList drops.
     */
    override val drawn: Boolean
        get() = renderNode.hasDisplayList()

    // Cleared once the content has been recorded into the node.
    override var isInvalidated: Boolean = true

    /**
     * The setter does not apply the value directly: updateCompositingStrategy replaces it with
     * Offscreen whenever isLayerRequired is true.
     */
    override var compositingStrategy: CompositingStrategy = CompositingStrategy.Auto
        set(value) {
            field = value
            updateCompositingStrategy()
        }

    override var translationX: Float = 0f
        set(value) {
            field = value
            renderNode.setTranslationX(value)
        }

    override var translationY: Float = 0f
        set(value) {
            field = value
            renderNode.setTranslationY(value)
        }

    override var shadowElevation: Float = 0f
        set(value) {
            field = value
            renderNode.setElevation(value)
        }

    override var ambientShadowColor: Color = Color.Black
        set(value) {
            field = value
            renderNode.setAmbientShadowColor(value.toArgb())
        }

    override var spotShadowColor: Color = Color.Black
        set(value) {
            field = value
            renderNode.setSpotShadowColor(value.toArgb())
        }

    override var rotationX: Float = 0f
        set(value) {
            field = value
            renderNode.setRotationX(value)
        }

    override var rotationY: Float = 0f
        set(value) {
            field = value
            renderNode.setRotationY(value)
        }

    override var rotationZ: Float = 0f
        set(value) {
            field = value
            renderNode.setRotationZ(value)
        }

    override var cameraDistance: Float = 8f
        set(value) {
            field = value
            renderNode.setCameraDistance(value)
        }

    /**
     * Unspecified resets the node's pivot to its default, the centre of its bounds; otherwise x
     * and y are set as pixel coordinates within the node.
     */
    override var pivotOffset: Offset = Offset.Unspecified
        set(value) {
            field = value
            if (value.isUnspecified) {
                renderNode.resetPivot()
            } else {
                renderNode.setPivotX(value.x)
                renderNode.setPivotY(value.y)
            }
        }

    override var isClipEnabled: Boolean = false
        set(value) {
            field = value
            updateClipping()
        }

    /**
     * These are the last flags sent to the node, so updateClipping calls the node only when a flag
     * actually changes.
     */
    private var clipToBounds = false
    private var clipToOutlineApplied = false
    private var hasOutline = false

    /**
     * Clipping is exclusive. With an outline present the node clips to the outline, otherwise to
     * its bounds, and both are off when clipping is disabled. For example, enabled with an outline
     * gives bounds false and outline true.
     */
    private fun updateClipping() {
        val isClipToBounds = isClipEnabled && !hasOutline
        if (isClipToBounds != clipToBounds) {
            clipToBounds = isClipToBounds
            renderNode.setClipToBounds(isClipToBounds)
        }

        val isClippingToOutline = isClipEnabled && hasOutline
        if (isClippingToOutline != clipToOutlineApplied) {
            clipToOutlineApplied = isClippingToOutline
            renderNode.setClipToOutline(isClippingToOutline)
        }
    }

    /**
     * Puts the node into the state the field defaults describe, with no bounds clipping and Auto,
     * so the cached flags start in sync; property initial values do not run their setters.
     */
    init {
        renderNode.setClipToBounds(false)
        applyCompositingStrategy(CompositingStrategy.Auto)
    }

    private var layerMatrix: Matrix? = null

    private var layerPaint: Paint? = null

    /**
     * Returns the one cached Matrix, refilled from the node's current transform, so a caller
     * holding an earlier result sees it change on the next read.
     */
    override val matrix: Matrix
        get() {
            val matrix = layerMatrix ?: Matrix().also { layerMatrix = it }
            renderNode.getMatrix(matrix)
            return matrix
        }

    override val blendMode: BlendMode = BlendMode.SrcOver

    override val colorFilter: ColorFilter? = null

    override fun record(
        density: Density,
        layoutDirection: LayoutDirection,
        layer: GraphicsLayerScope,
        block: DrawScope.() -> Unit
    ) {
        // The finally block always ends recording, even if the draw block throws, so the node is
        // never left in recording mode.
        val canvas = renderNode.beginRecording()
        try {
            // Draw into the recording canvas, then restore the holder's previous canvas.
            val previousCanvas = canvasHolder.androidCanvas.internalCanvas
            canvasHolder.androidCanvas.internalCanvas = canvas
            val scopeCanvas = canvasHolder.androidCanvas
            val drawParams = canvasDrawScope.drawParams
            drawParams.density = density
            drawParams.layoutDirection = layoutDirection
            drawParams.graphicsLayer = layer
            // The size comes from the last setPosition call and stays Size.Zero until then, so
            // setPosition has to run before record.
            drawParams.size = size
            drawParams.canvas = scopeCanvas
            canvasDrawScope.block()
            canvasHolder.androidCanvas.internalCanvas = previousCanvas
        } finally {
            renderNode.endRecording()
        }
        // This line runs only when recording finished normally; a throwing block leaves
        // isInvalidated unchanged.
        isInvalidated = false
    }

    override fun setOutline(outline: android.graphics.Outline?, outlineSize: Long) {
        // A null outline clears the node's outline, and with clipping enabled updateClipping then
        // switches back to bounds clipping.
        renderNode.setOutline(outline)
        hasOutline = outline != null
        updateClipping()
    }

    override fun draw(canvas: Canvas) {
        canvas.nativeCanvas.drawRenderNode(renderNode)
    }

    override fun setPosition(x: Int, y: Int, size: IntSize) {
        // Bounds are left, top, right, bottom: a 100x50 size at (10, 20) becomes 10, 20, 110, 70.
        renderNode.setPosition(x, y, x + size.width, y + size.height)
        this.size = size.toSize()
    }

    private fun applyCompositingStrategy(strategy: CompositingStrategy) {
        // Offscreen forces a compositing layer, and ModulateAlpha avoids one and declares no
        // overlapping rendering. Auto keeps overlapping rendering on without forcing a layer.
        if (strategy == CompositingStrategy.Offscreen) {
            renderNode.setUseCompositingLayer(true, layerPaint)
            renderNode.setHasOverlappingRendering(true)
        } else if (strategy == CompositingStrategy.ModulateAlpha) {
            renderNode.setUseCompositingLayer(false, layerPaint)
            renderNode.setHasOverlappingRendering(false)
        } else {
            renderNode.setUseCompositingLayer(false, layerPaint)
            renderNode.setHasOverlappingRendering(true)
        }
    }

    // Whether the node has to be drawn through a compositing layer whatever the chosen strategy.
    private fun isLayerRequired() = compositingStrategy == CompositingStrategy.Offscreen ||
        needsLayerForBlend() || renderEffect != null

    private fun needsLayerForBlend() = blendMode != BlendMode.SrcOver || colorFilter != null

    private fun updateCompositingStrategy() {
        val layerType = if (isLayerRequired()) {
            CompositingStrategy.Offscreen
        } else {
            compositingStrategy
        }
        applyCompositingStrategy(layerType)
    }

    override fun discardDisplayList() {
        renderNode.discardDisplayList()
    }

    override var scaleX: Float = 1f
        set(value) {
            field = value
            renderNode.setScaleX(value)
        }

    override var scaleY: Float = 1f
        set(value) {
            field = value
            renderNode.setScaleY(value)
        }

    override var alpha: Float = 1f
        set(value) {
            field = value
            renderNode.setAlpha(value)
        }

    // The effect is only applied to the node, it is not kept.
    override var renderEffect: RenderEffect?
        get() = null
        set(value) {
            // The node accepts render effects only from API 31 (S); on older versions the value is
            // dropped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                RenderEffectVerificationHelper.setRenderEffect(renderNode, value)
            }
        }
}
