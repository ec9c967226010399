/*
 * Walks the app's tasks from ActivityManager and finishes and removes every one that is not the
 * given activity's task and has no activities. With no ActivityManager it does nothing.
 */
package unnamed

import android.app.Activity
import android.app.ActivityManager
import android.content.Context

/** Removes the app's old tasks: those left in the recents from before, with no activity running. */
class StorageProvider(private val context: Context) {
    fun killOldTasks(activity: Activity) {
        val manager = context.getSystemService(ActivityManager::class.java) ?: return
        @Suppress("DEPRECATION")
        manager.appTasks
            .filter { it.taskInfo.id != activity.taskId && it.taskInfo.numActivities == 0 }
            .forEach { it.finishAndRemoveTask() }
    }
}
