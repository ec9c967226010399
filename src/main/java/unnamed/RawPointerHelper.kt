/*
 * Builds an Offset from the raw, screen-based X and Y of one pointer index of a MotionEvent.
 */
package unnamed

import android.view.MotionEvent
import androidx.compose.ui.geometry.Offset

internal object RawPointerHelper {
    fun getRawOffset(motionEvent: MotionEvent, index: Int): Offset =
        Offset(motionEvent.getRawX(index), motionEvent.getRawY(index))
}
