/*
 * Declares one allTasksClicked callback whose openGoal flag defaults to false.
 */
package org.nordatra.app.presentation.screens.home

interface AllTasksView {
    fun allTasksClicked(openGoal: Boolean = false)
}
