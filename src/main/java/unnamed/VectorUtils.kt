package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/**
 * Constructs a painter for a [VectorGroup] with the properties defined in the [ImageVector]
 *
 * @param imageVector The [ImageVector] that specifies render properties for the painter
 * @param root [VectorGroup] to be rendered by the painter
 * @param density [Density] for density independent pixel sizing negotiation
 * @return [VectorPainter] configured as per the [ImageVector]'s render properties
 */
fun buildVectorPainter(density: Density, imageVector: ImageVector, root: VectorGroup): VectorPainter {
    // Converts dp to pixels with the given density; 24.dp at density 2.0 becomes 48 px.
    val defaultSize = toDefaultSize(density, imageVector.defaultWidth, imageVector.defaultHeight)
    val viewportSize = toViewportSize(
        defaultSize, imageVector.viewportWidth, imageVector.viewportHeight)
    return applyPainterProperties(
        VectorPainter(root), defaultSize, viewportSize, imageVector.name, tintFilter(imageVector.tintColor,
            imageVector.tintBlendMode), imageVector.autoMirror
    )
}

fun applyPainterProperties(
    painter: VectorPainter,
    defaultSize: Size,
    viewportSize: Size,
    name: String,
    intrinsicColorFilter: OutlineImpl?,
    autoMirror: Boolean
): VectorPainter {
    // Sets every render property on the given painter and returns that same instance.
    painter.defaultSize = defaultSize
    painter.autoMirror = autoMirror
    painter.intrinsicColorFilter = intrinsicColorFilter
    painter.viewportSize = viewportSize
    painter.name = name
    return painter
}

/**
 * An unspecified tint yields no color filter, so the vector keeps its own colors.
 */
private fun tintFilter(tintColor: Color, tintBlendMode: BlendMode): OutlineImpl? =
    if (tintColor != Color.Unspecified) OutlineImpl.tint(tintColor, tintBlendMode) else null

private fun toDefaultSize(
    density: Density,
    defaultWidth: Dp,
    defaultHeight: Dp
): Size = Size(with(density) { defaultWidth.toPx() }, with(density) { defaultHeight.toPx() })

/**
 * A NaN viewport dimension falls back to the matching pixel default size.
 */
private fun toViewportSize(
    defaultSize: Size,
    viewportWidth: Float,
    viewportHeight: Float
): Size = Size(
    if (viewportWidth.isNaN()) defaultSize.width else viewportWidth,
    if (viewportHeight.isNaN()) defaultSize.height else viewportHeight
)

/**
 * Remember a [VectorPainter] for an [ImageVector].
 *
 * @param imageVector An [ImageVector] instances used to build the VectorPainter
 *
 * @return [VectorPainter] which will render [ImageVector] contents
 */
@Composable
fun rememberVectorPainter(imageVector: ImageVector): VectorPainter {
    val density = LocalDensity.current
    // Packs the vector's key and the current density into one long, so the painter is rebuilt when either changes.
    val key = (imageVector.cacheKey.toRawBits().toLong() shl 32) or
        (density.density.toRawBits().toLong() and 0xffffffffL)
    return remember(key) {
        // Builds a fresh group tree rather than drawing imageVector.root itself; this runs again
        // only when key changes.
        val root = VectorGroup()
        copyGroupTree(root, imageVector.root)
        buildVectorPainter(density, imageVector, root)
    }
}

/**
 * Copies depth-first, inserting each child at its source index; nodes of any other type are not
 * copied.
 */
fun copyGroupTree(target: VectorGroup, currentGroup: SourceGroup): VectorGroup {
    val size = currentGroup.size
    for (i in 0 until size) {
        when (val vectorNode = currentGroup.child(i)) {
            is TextLayoutSpec -> target.insert(i, vectorNode.deepCopy())
            is SourceGroup -> {
                val group = VectorGroup()
                newGroup(group, vectorNode)
                copyGroupTree(group, vectorNode)
                target.insert(i, group)
            }
        }
    }
    return target
}

private fun newGroup(into: VectorGroup, from: SourceGroup) {
    into.name = from.name
    into.rotation = from.rotation
    into.scaleX = from.scaleX
    into.scaleY = from.scaleY
    into.translationX = from.translationX
    into.translationY = from.translationY
    into.pivotX = from.pivotX
    into.pivotY = from.pivotY
    into.clipPathData = from.clipPathData
}

/**
 * Produces a new component each call; list and object fields are passed as they are.
 */
private fun TextLayoutSpec.deepCopy(): TextLayoutComponent =
    TextLayoutComponent()
        .also {
            it.setItems(this.items)
            it.setGravity(this.gravity)
            it.setTitle(this.title)
            it.setIcon(this.icon)
            it.setIconSize(this.iconSize)
            it.setTrailingIcon(this.trailingIcon)
            it.setLeftPadding(this.leftPadding)
            it.setRightPadding(this.rightPadding)
            it.setMaxLines(this.maxLines)
            it.setMinLines(this.minLines)
            it.setLetterSpacing(this.letterSpacing)
            it.setTopPadding(this.topPadding)
            it.setBottomPadding(this.bottomPadding)
            it.setEndPadding(this.endPadding)
        }
