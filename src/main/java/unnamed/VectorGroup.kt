/*
 * Holds child DeferredConfigurer nodes that are drawn under a shared transform and an optional
 * clip, and tracks whether all children paint with one solid color. Setters mark the matrix or
 * clip path stale and call invokeAction. configure rebuilds stale state lazily, saves the canvas,
 * applies the matrix and clip, configures the children in order, then restores. Inserted children
 * report through childListener, which merges their colors and forwards the change to this group's
 * listener.
 */
package unnamed

internal class VectorGroup : DeferredConfigurer() {
    /**
     * Once false it never becomes true again, since only invalidateColor writes it.
     */
    private var tracksColors = true
    private var fillColor = Color.Unspecified

    private var hasPendingDrawables = true

    private var scaleX: Float = 1.0f
    private var scaleY: Float = 1.0f
    private var translationX: Float = 0.0f
    private var translationY: Float = 0.0f

    private var rotation: Float = 0.0f
    private var pivotX: Float = 0.0f
    private var pivotY: Float = 0.0f
    private var invalidateListener: ((DeferredConfigurer) -> Unit)? = null
    /**
     * A child's notification first re-merges that child's colors into this group, then passes up
     * to this group's own listener.
     */
    private val childListener: (DeferredConfigurer) -> Unit = { node ->
        inheritColorFrom(node)
        action?.invoke(node)
    }
    private val children = ArrayList<DeferredConfigurer>()

    private var matrix: Matrix? = null
    private var name = ""

    private var clipPath: Path? = null
    private var clipPathData = emptyList<PathNode>()
    private var clipPathDirty = true

    override fun configure(drawScope: DrawScope) {
        if (hasPendingDrawables) {
            updateMatrix()
            hasPendingDrawables = false
        }

        if (clipPathDirty) {
            updateClipPath()
            clipPathDirty = false
        }

        with(drawScope.drawContext) {
            // Restored in finally together with canvas.restore, so size changes made while the
            // children are configured are undone even if a child throws.
            val previousSize = drawScope.drawContext.size
            canvas.save()

            try {
                matrix?.also { matrix -> transform.transform(matrix) }
                val clipPath = clipPath
                // Clearing the clip data keeps the old Path but stops applying it.
                if (hasClipPathData() && clipPath != null) {
                    transform.clipPath(clipPath)
                }

                for (i in children.indices) {
                    children[i].configure(drawScope)
                }
            } finally {
                canvas.restore()
                size = previousSize
            }
        }
    }

    override var action: ((DeferredConfigurer) -> Unit)?
        get() = invalidateListener
        set(value) {
            invalidateListener = value
        }

    private fun hasClipPathData(): Boolean {
        return clipPathData.isNotEmpty()
    }

    fun getSize(): Int {
        return children.size
    }

    private fun invalidateColor() {
        tracksColors = false
        fillColor = Color.Unspecified
    }

    /**
     * A null brush changes nothing; any brush that is not a SolidColor ends tracking.
     */
    private fun updateFillColor(brush: Brush?) {
        if (!tracksColors) return

        if (brush != null) {
            if (brush is SolidColor) {
                updateFillColorValue(brush.value)
            } else {
                invalidateColor()
            }
        }
    }

    private fun updateFillColorValue(color: Color) {
        if (!tracksColors) return

        // Unspecified colors are ignored. The first specified color is adopted, and any later
        // color for which rgbEqual is false ends tracking.
        if (color != Color.Unspecified) {
            if (fillColor == Color.Unspecified) {
                fillColor = color
            } else if (!fillColor.rgbEqual(color)) {
                invalidateColor()
            }
        }
    }

    private fun inheritColorFrom(instance: DeferredConfigurer) {
        if (instance is VectorPath) {
            updateFillColor(instance.fill)
            updateFillColor(instance.stroke)
        } else if (instance is VectorGroup) {
            // If either this group or the child group has stopped tracking, this group stops too.
            // Otherwise the child's merged color is treated like a single color.
            if (!instance.tracksColors || !tracksColors) {
                invalidateColor()
            } else {
                updateFillColorValue(instance.fillColor)
            }
        }
    }

    fun insert(index: Int, instance: DeferredConfigurer) {
        // An index at or past the end appends instead of throwing.
        if (index < getSize()) {
            children.add(index, instance)
        } else {
            children.add(instance)
        }

        inheritColorFrom(instance)
        instance.action = childListener
        invokeAction()
    }

    fun setClipPathData(value: List<PathNode>) {
        clipPathData = value
        clipPathDirty = true
        invokeAction()
    }

    private fun updateClipPath() {
        if (hasClipPathData()) {
            clipPath = clipPath ?: Path()
            clipPath?.let { clipPathData.toPath(it) }
        }
    }

    private fun updateMatrix() {
        val matrix = matrix?.apply { reset() } ?: Matrix().also { matrix = it }
        matrix.apply {
            // With the matrix built this way, a point is shifted by minus the pivot, scaled,
            // rotated, then shifted back by pivot plus translation. Example: pivot (10,10), scale
            // 2, no rotation or translation maps (11,10) to (12,10) and leaves (10,10) fixed.
            translate(x = pivotX + translationX, y = pivotY + translationY)
            rotateZ(degrees = rotation)
            scale(x = scaleX, y = scaleY)
            translate(x = -pivotX, y = -pivotY)
        }
    }

    override fun toString(): String {
        return buildString {
            // No line break follows the name, so the first child's tab-prefixed text follows it
            // directly.
            append("VGroup: ").append(name)

            var i = 0
            while (i < children.size) {
                append("\t").append(children[i].toString()).append("\n")
                i++
            }
        }
    }

    fun setName(value: String) {
        name = value
        invokeAction()
    }

    fun setPivotX(value: Float) {
        pivotX = value
        // Each transform setter only marks the matrix stale. It is rebuilt once, on the next
        // configure, however many setters ran.
        hasPendingDrawables = true
        invokeAction()
    }

    fun setPivotY(value: Float) {
        pivotY = value
        hasPendingDrawables = true
        invokeAction()
    }

    fun setRotation(value: Float) {
        rotation = value
        hasPendingDrawables = true
        invokeAction()
    }

    fun setScaleX(value: Float) {
        scaleX = value
        hasPendingDrawables = true
        invokeAction()
    }

    fun setScaleY(value: Float) {
        scaleY = value
        hasPendingDrawables = true
        invokeAction()
    }

    fun setTranslationX(value: Float) {
        translationX = value
        hasPendingDrawables = true
        invokeAction()
    }

    fun setTranslationY(value: Float) {
        translationY = value
        hasPendingDrawables = true
        invokeAction()
    }

    fun getFillColor(): Color {
        return fillColor
    }

    fun isColorTrackingEnabled(): Boolean {
        return tracksColors
    }
}
