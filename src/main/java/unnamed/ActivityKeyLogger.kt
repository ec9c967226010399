/*
 * Implements ActivityKeyListener by logging only. Both callbacks write under the "Keys" tag: one
 * names the ready activity's class, the other gives the key code and the container id.
 */
package unnamed

import androidx.fragment.app.FragmentActivity

/**
 * The hosts' key listener: writes the ready host and each key press (with the container it
 * targets) to the log; no key has an action of its own in the app.
 */
class ActivityKeyLogger : ActivityKeyListener {
    override fun onActivityReady(currentActivity: FragmentActivity) {
        Logger.withTag("Keys").log("ready: ${currentActivity.javaClass.simpleName}")
    }

    override fun onKeyPressed(keyCode: Int, containerViewId: Int) {
        Logger.withTag("Keys").log("key $keyCode on container $containerViewId")
    }
}
