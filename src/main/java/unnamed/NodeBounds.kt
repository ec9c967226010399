package unnamed

import android.graphics.Rect

/**
 * Simple data object that groups a [SemanticsNode] and its adjusted bounds
 */
internal class NodeBounds(val semanticsNode: SemanticsNode, val adjustedBounds: Rect)
