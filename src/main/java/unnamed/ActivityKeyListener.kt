/*
 * Callbacks for when an activity becomes ready and for key presses tied to a container view id.
 */
package unnamed

import androidx.fragment.app.FragmentActivity

interface ActivityKeyListener {
    fun onActivityReady(currentActivity: FragmentActivity)
    fun onKeyPressed(keyCode: Int, containerViewId: Int)
}
