/*
 * Declares what a home screen must show when a presenter drives it: points, task and goal lists, a
 * single task, empty, loading and error states, goal progress, fast messages with an unread badge,
 * story blocks, visibility toggles and opening a URL. It extends Lifecycle, and this contract
 * fixes no order of calls.
 */
package org.nordatra.app.presentation.screens.home

import org.nordatra.app.data.model.Task
import org.nordatra.app.data.sources.local.entity.FastMessageEntity
import unnamed.Achievement
import unnamed.Lifecycle
import unnamed.StoryBlock
import unnamed.TaskOrGoalItem

interface HomeView : Lifecycle {
    /**
     * Both totals arrive in one call, so the view can render them together.
     */
    fun showPoints(points: Int, grayPoints: Int)
    fun showTodoPointsGray(todoPointsGray: Int)
    fun showTaskCount(size: Int)
    fun setToolbarVisible(show: Boolean)
    fun showTasksAndGoals(tasksAndGoals: List<TaskOrGoalItem>)
    fun showTask(task: Task)
    fun showEmptyTasks()
    fun showLoading()
    fun hideLoading()
    /**
     * withCheckbox defaults to true and onClosed to a no-op, so a caller may pass only the text.
     */
    fun showAlertToast(text: String, withCheckbox: Boolean = true, onClosed: () -> Unit = {})
    fun showError(errorMessage: String)
    fun showGoalProgress(goal: Achievement, todoPoints: Int)
    fun showFastMessages(messageEntities: List<FastMessageEntity>)
    fun showFastMessage(messageEntity: FastMessageEntity)
    fun showFastMessageDetails(messageEntity: FastMessageEntity)
    /**
     * Visibility and count come in one call, so the badge can be hidden while a count is still
     * passed.
     */
    fun setUnreadBadge(isShown: Boolean, unreadCount: Int)
    fun showStoryBlock(block: StoryBlock)
    fun setExtraScreenShown(showExtraScreen: Boolean)
    fun setBonusVisible(show: Boolean)
    fun openUrl(url: String)
}
