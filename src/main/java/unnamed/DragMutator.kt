/*
 * Declares one suspend operation that runs a drag block inside a DragScope at a given
 * MutatePriority.
 */
package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.DragScope

interface DragMutator {
    suspend fun drag(dragPriority: MutatePriority, block: suspend DragScope.() -> Unit)
}
