package org.nordatra.app.presentation.screens.home

import unnamed.BasePresenter

interface AllTasksView : BasePresenter<HomeView> {
    /**
     * openGoal defaults to false, so callers may omit it.
     */
    fun allTasksClicked(openGoal: Boolean = false)
}
