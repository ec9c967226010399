/*
 * Groups alignment presets, each built by passing a horizontal then a vertical value of -1, 0 or 1
 * to an; only the two top ones are public.
 */
package unnamed

import androidx.compose.ui.Alignment

object AlignmentPresets {
    val topStart: Alignment = an(-1f, -1f)
    val topEnd: Alignment = an(1f, -1f)

    private val centerStart: Alignment = an(-1f, 0f)
    private val centerEnd: Alignment = an(1f, 0f)

    private val bottomStart: Alignment = an(-1f, 1f)
    private val bottomEnd: Alignment = an(1f, 1f)

    private val startBias: Alignment.Horizontal = an.a(-1f)
    private val endBias: Alignment.Horizontal = an.a(1f)
}
