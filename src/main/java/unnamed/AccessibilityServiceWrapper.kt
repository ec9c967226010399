/*
 * Adapts an AccessibilityService to WindowAccessor. Queries for the root node and the window list
 * yield null instead of throwing. Home and back map to global actions.
 */
package unnamed

import android.accessibilityservice.AccessibilityService
import android.view.accessibility.AccessibilityNodeInfo
import android.view.accessibility.AccessibilityWindowInfo

class AccessibilityServiceWrapper(private val service: AccessibilityService) : WindowAccessor {
    override fun getRootNode(): AccessibilityNodeInfo? {
        // Callers cannot tell an exception from having no active window, because both come back as
        // null.
        return try {
            service.rootInActiveWindow
        } catch (e: Exception) {
            null
        }
    }

    override fun goHome() {
        service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_HOME)
    }

    override fun getWindowList(): List<AccessibilityWindowInfo>? {
        return try {
            service.windows
        } catch (e: Exception) {
            null
        }
    }

    override fun goBack() {
        service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_BACK)
    }
}
