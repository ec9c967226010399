package org.nordatra.app.presentation.screens.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.nordatra.app.data.model.Task
import org.nordatra.app.data.sources.local.entity.FastMessageEntity
import org.nordatra.app.presentation.screens.childbasegoal.BaseGoalFragment
import org.nordatra.base.mvp.BaseMvpFragment
import unnamed.Achievement
import unnamed.FragmentChildHomeBinding
import unnamed.HomeArguments
import unnamed.R
import unnamed.StoryBlock
import unnamed.TaskOrGoalItem
import unnamed.viewBinding

/** The child's home (screen 4); [HomePresenter] fills it. Its goal's progress opens the goal sheet. */
class ChildHomeFragment : BaseMvpFragment<HomeView, HomePresenter>(), HomeView, BaseGoalFragment.GoalActionListener {

    private val binding by viewBinding(FragmentChildHomeBinding::bind)

    override val presenter: HomePresenter by viewModel {
        parametersOf(arguments?.getSerializable(EXTRA_ARGS) as? HomeArguments)
    }

    companion object {
        private const val EXTRA_ARGS = "EXTRA_ARGS"

        fun newInstance(args: HomeArguments?) = ChildHomeFragment().apply {
            arguments = Bundle().apply { putSerializable(EXTRA_ARGS, args) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_child_home, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.allTasksButton?.setOnClickListener { presenter.allTasksClicked() }
        binding?.chatButton?.setOnClickListener { presenter.onChatClicked() }
        binding?.errorText?.setOnClickListener { presenter.onRetry() }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun showPoints(points: Int, grayPoints: Int) {
        binding?.pointsText?.text = getString(R.string.home_points, points)
        showTodoPointsGray(grayPoints)
    }

    override fun showTodoPointsGray(todoPointsGray: Int) {
        binding?.pointsGrayText?.text = getString(R.string.home_points_gray, todoPointsGray)
        binding?.pointsGrayText?.isVisible = todoPointsGray > 0
    }

    override fun showTaskCount(size: Int) {
        binding?.taskCountText?.text = getString(R.string.home_task_count, size)
    }

    override fun setToolbarVisible(show: Boolean) {
        binding?.toolbar?.isVisible = show
    }

    override fun showTasksAndGoals(tasksAndGoals: List<TaskOrGoalItem>) {
        val list = binding?.tasksList ?: return
        binding?.emptyText?.isVisible = false
        list.removeAllViews()
        tasksAndGoals.forEach { item ->
            list.addView(TextView(requireContext()).apply {
                setPadding(0, 16, 0, 16)
                when (item) {
                    is TaskOrGoalItem.TaskItem -> {
                        text = getString(R.string.home_task_item, item.task.title, item.task.reward)
                        setTextColor(ContextCompat.getColor(context, R.color.home_task))
                        setOnClickListener { presenter.onTaskClicked(item.task) }
                    }
                    is TaskOrGoalItem.GoalItem -> {
                        text = item.goal.title
                        setTextColor(ContextCompat.getColor(context, R.color.home_goal))
                        setOnClickListener { presenter.allTasksClicked(openGoal = true) }
                    }
                }
            })
        }
    }

    /** Opens the task, as a tap on its row does. */
    override fun showTask(task: Task) {
        presenter.onTaskClicked(task)
    }

    override fun showEmptyTasks() {
        binding?.tasksList?.removeAllViews()
        binding?.emptyText?.isVisible = true
    }

    override fun showLoading() {
        binding?.errorText?.isVisible = false
        binding?.loadingView?.isVisible = true
    }

    override fun hideLoading() {
        binding?.loadingView?.isVisible = false
    }

    override fun showAlertToast(text: String, withCheckbox: Boolean, onClosed: () -> Unit) {
        Toast.makeText(requireContext(), text, Toast.LENGTH_LONG).show()
        onClosed()
    }

    override fun showError(errorMessage: String) {
        binding?.errorText?.text = errorMessage
        binding?.errorText?.isVisible = true
    }

    override fun showGoalProgress(goal: Achievement, todoPoints: Int) {
        binding?.goalProgressText?.text = getString(R.string.home_goal_progress, goal.title, todoPoints, goal.requiredPoints)
        binding?.goalProgressText?.setOnClickListener { BaseGoalFragment.show(this, goal, todoPoints) }
    }

    /** The goal sheet's button of a goal not reached yet: the tasks that earn its points. */
    override fun onAction() = presenter.allTasksClicked()

    override fun showFastMessages(messageEntities: List<FastMessageEntity>) {
        binding?.fastMessagesList?.removeAllViews()
        messageEntities.forEach(::showFastMessage)
    }

    override fun showFastMessage(messageEntity: FastMessageEntity) {
        val view = layoutInflater.inflate(R.layout.item_fast_message, binding?.fastMessagesList, false)
        view.findViewById<TextView>(R.id.messageText)?.text = messageEntity.messageText
        view.setOnClickListener { showFastMessageDetails(messageEntity) }
        binding?.fastMessagesList?.addView(view)
    }

    override fun showFastMessageDetails(messageEntity: FastMessageEntity) {
        Toast.makeText(requireContext(), messageEntity.messageText, Toast.LENGTH_LONG).show()
    }

    override fun setUnreadBadge(isShown: Boolean, unreadCount: Int) {
        binding?.unreadBadge?.text = unreadCount.toString()
        binding?.unreadBadge?.isVisible = isShown
    }

    override fun showStoryBlock(block: StoryBlock) {
        binding?.storyText?.text = block.text
        binding?.storyText?.isVisible = true
    }

    override fun setExtraScreenShown(showExtraScreen: Boolean) {
        binding?.tasksList?.isVisible = !showExtraScreen
    }

    override fun setBonusVisible(show: Boolean) {
        binding?.bonusView?.isVisible = show
    }

    override fun openUrl(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
