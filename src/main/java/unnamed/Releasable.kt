package unnamed

import androidx.compose.ui.node.DelegatableNode

/**
 * Marker interface with no members of its own.
 */
public interface Releasable : DelegatableNode
