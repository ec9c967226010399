/*
 * Contract giving the app blocker the root node, the window list, and the home and back actions.
 */
package unnamed

import android.view.accessibility.AccessibilityNodeInfo
import android.view.accessibility.AccessibilityWindowInfo

/**
 * What the app blocker may do with the screen through the accessibility service.
 */
interface WindowAccessor {
    fun getRootNode(): AccessibilityNodeInfo?
    fun goHome()
    fun getWindowList(): List<AccessibilityWindowInfo>?
    fun goBack()
}
