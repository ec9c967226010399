package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntSize

/**
 * Parameters of a size change animation.
 *
 * @property alignment Alignment of the content while the size changes.
 * @property size Maps a size to another size.
 * @property animationSpec Specifies how the size animation should be performed.
 * @property clip Whether the content is clipped.
 */
internal data class ChangeSize(
    val alignment: Alignment,
    val size: (IntSize) -> IntSize,
    val animationSpec: AnimationSpec<IntSize>,
    val clip: Boolean
)
