/*
 * Animates from one packed size to another as a flow, and reports whether it is enabled.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

interface SizeAnimator {
    val isEnabled: Boolean

    fun animate(initialSize: PackedSize, targetSize: PackedSize): Flow<PackedSize>
}
