/*
 * Declares a Compose delegatable node interface whose only added member is a no-argument change
 * callback.
 */
package unnamed

import androidx.compose.ui.node.DelegatableNode

public interface ChangeAwareNode : DelegatableNode {
    public fun onChanged()
}
