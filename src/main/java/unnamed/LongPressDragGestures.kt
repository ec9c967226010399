/*
 * Turns pointer input on a ViewHost into TextDragObserver callbacks. One detector reports the
 * press and release of the first finger; the other forwards down, drag, drag-change and cancel
 * events from DownAndDragDetector.
 */
package unnamed

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Два детектора жестов для наблюдателя:
 *  * DownAndDrag - сообщает о перемещении пальца, завершении и отмене перетаскивания
 *  * PreDrag - сообщает о нажатии и об отпускании пальца
 */

suspend fun ViewHost.detectDownAndDrag(observer: TextDragObserver) {

    detectDownAndDragWithObserver(observer)

}

suspend fun ViewHost.detectPreDrag(observer: TextDragObserver) {

    detectPreDragWithObserver(observer)

}

suspend fun ViewHost.detectDownAndDragScope(observer: TextDragObserver) {

    coroutineScope {

        // UNDISPATCHED runs each detector in the current frame up to its first suspension, so both
        // are listening before this function suspends. coroutineScope returns only after both
        // finish.
        launch(start = CoroutineStart.UNDISPATCHED) {

            detectPreDrag(observer)

        }

        launch(start = CoroutineStart.UNDISPATCHED) {

            detectDownAndDrag(observer)

        }

    }

}

private suspend fun ViewHost.detectDownAndDragWithObserver(observer: TextDragObserver) {

    DownAndDragDetector.detect(
        this,
        {
            observer.onDrag(within = it)
        },
        { observer.onDown() },
        { observer.onCancel() },
        { _, within -> observer.onDragChange(within = within) }
    )

}

private suspend fun ViewHost.detectPreDragWithObserver(observer: TextDragObserver) =

    awaitPointerEventScope {

        // requireUnconsumed = false lets the press be seen even if another handler has already
        // consumed it.
        val dragDownInfo = awaitFirstDown(requireUnconsumed = false)

        observer.onStart(startPoint = dragDownInfo.position)

        var pointerInput = awaitPointerEvent()

        // ждём, пока палец, нажавший первым, не будет отпущен
        while (pointerInput.changes.any { it.id == dragDownInfo.id && it.pressed }) {

            pointerInput = awaitPointerEvent()

        }

        // Also reached when an event arrives without the first pointer in it, not only when that
        // pointer is released.
        observer.onStop()

    }
