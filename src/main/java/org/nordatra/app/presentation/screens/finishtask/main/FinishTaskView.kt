/*
 * Screen contract the presenter drives: showing the task, closing with or without background
 * alpha, loading, completion and opening web tasks.
 */
package org.nordatra.app.presentation.screens.finishtask.main

import org.nordatra.app.data.model.Task
import unnamed.Lifecycle

interface FinishTaskView : Lifecycle {

    fun showTask(task: Task)

    fun closeWithAnimation(withBackgroundAlpha: Boolean = true): Boolean

    fun showCompleted()

    fun showLoading(show: Boolean)

    fun openWebTask(url: String)
}
