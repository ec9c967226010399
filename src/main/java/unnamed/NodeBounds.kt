package unnamed

import android.graphics.Rect
import androidx.compose.ui.semantics.SemanticsNode

/**
 * Simple data object that groups a [SemanticsNode] and its adjusted bounds
 */
internal class NodeBounds(val semanticsNode: SemanticsNode, val adjustedBounds: Rect)
