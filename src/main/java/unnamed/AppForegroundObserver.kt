/*
 * Follows the whole process lifecycle through ProcessLifecycleOwner, setting started to true on
 * start and resume and to false on stop. The instance registers itself when it is built, so
 * constructing one is enough to start tracking.
 */
package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Подписывается на DefaultLifecycleObserver и сохраняет данные об активности
 */
class AppForegroundObserver : DefaultLifecycleObserver {

    private var started: Boolean = false

    /**
     * Adding an observer to the process lifecycle has to happen on the main thread, so instances
     * should be created there.
     */
    constructor() {
        androidx.lifecycle.ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        started = true
    }

    override fun onStop(owner: LifecycleOwner) {
        started = false
    }

    override fun onResume(owner: LifecycleOwner) {
        started = true
    }

}
