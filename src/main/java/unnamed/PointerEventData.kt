/*
 * Holds one pointer event's private uptime, its pointer inputs and the source MotionEvent.
 */
package unnamed

import android.view.MotionEvent

class PointerEventData(
    private val uptime: Long,
    val pointers: List<PointerInput>,
    val motionEvent: MotionEvent,
)
