/*
 * Wraps a list of pointer changes together with an optional platform MotionEvent and derives
 * event-level data from them. Buttons and keyboard modifiers are read once at construction from
 * the event's button and meta state, using 0 when there is no event. The event type is computed
 * once into a mutable property. It comes from the masked action when a MotionEvent exists, and
 * otherwise from the hover state of the changes.
 */
package unnamed

import android.view.MotionEvent

class PointerInputEvent(val changes: List<PointerInputChange>, val internalPointerEvent: InternalPointerEvent?) {
    constructor(changes: List<PointerInputChange>): this(changes, null)

    val motionEvent: MotionEvent? get() = internalPointerEvent?.motionEvent

    val buttons = PointerButtonsUtil.fromButtonState(motionEvent?.buttonState ?: 0)
    val keyboardModifiers = KeyboardModifiersUtil.fromMetaState(motionEvent?.metaState ?: 0)

    private fun calculatePointerEventType(): PointerEventType {
        return motionEvent?.let {
            when (it.actionMasked) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> PointerEventType.Press
                MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP -> PointerEventType.Release
                MotionEvent.ACTION_MOVE -> PointerEventType.Move
                MotionEvent.ACTION_SCROLL -> PointerEventType.Scroll
                MotionEvent.ACTION_HOVER_ENTER -> PointerEventType.Enter
                MotionEvent.ACTION_HOVER_EXIT -> PointerEventType.Exit
                // A hover move reports the same Move type as an ordinary move.
                MotionEvent.ACTION_HOVER_MOVE -> PointerEventType.Move
                else -> PointerEventType.Unknown
            }
        } ?: run {
            // Without a motion event the type is derived from the first matching change
            val oneChange = changes.firstOrNull { change ->
                change.isHoveringOutside() || change.isHoveringInside()
            }

            when {
                // When no change is hovering either inside or outside, the type falls back to
                // Move.
                oneChange == null -> PointerEventType.Move
                oneChange.isHoveringOutside() -> PointerEventType.Release
                else -> PointerEventType.Press
            }
        }
    }

    var pointerEventType: PointerEventType = calculatePointerEventType()
}
