/*
 * Shows a scrollable list of tasks and goals whose contents and point totals come from a
 * presenter, which is built through Koin from the arguments stored in this fragment's Bundle. The
 * presenter drives the screen by calling the view methods (loading, list, points, error, approve
 * dialog), which write to the view binding and to a single adapter kept for the fragment's whole
 * life. Each list update also reports the ids of the task rows on screen back to the presenter. A
 * tapped task is looked up in the presenter's task state and opened through the router, so the
 * router value must be set for navigation to happen.
 */
package org.nordatra.app.presentation.screens.taskandgoals

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import kotlin.reflect.KProperty
import org.nordatra.analytics.domain.model.AnalyticsEvent
import org.nordatra.app.data.model.ExtMediaType
import org.nordatra.app.presentation.screens.approvetask.ApproveTaskFragment
import org.nordatra.base.mvp.BaseMvpFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import unnamed.AllTasksAndGoalsControllerBinding
import unnamed.AnalyticsTracker
import unnamed.FragmentTransactionType
import unnamed.ObservableState
import unnamed.R
import unnamed.ReadOnlyLambdaProperty
import unnamed.TaskAndGoalsArgs
import unnamed.TaskAndGoalsView
import unnamed.TaskCompletionListener
import unnamed.TaskArguments as TaskDetailsArgs
import unnamed.TaskGoalsArguments
import unnamed.viewBinding

class TaskAndGoalsFragment : BaseMvpFragment<TaskAndGoalsView, TaskAndGoalsPresenter>(),
    TaskAndGoalsView, KoinComponent {

    /**
     * Read from the "EXTRA_ARGS" key that newInstance writes, so both keys must stay equal; with
     * no stored value the default is null and the cast in ArgsDelegate fails.
     */
    private val args: TaskAndGoalsArgs by ReadOnlyLambdaProperty(ArgsDelegate("EXTRA_ARGS", null))

    private val analytics by inject<AnalyticsTracker>()
    private val router by inject<ObservableState>()

    private val binding by viewBinding(AllTasksAndGoalsControllerBinding::bind)

    /**
     * The adapter is a field, not tied to the view, so its items survive view recreation; every id
     * it reports goes to openTask.
     */
    private val taskAdapter = TaskListAdapter(object : TaskCompletionListener {
        override fun onTaskCompleted(taskId: Long) {
            openTask(taskId)
        }
    })
    /**
     * The presenter receives args as a Koin parameter, so it can be created only once the
     * arguments Bundle is set.
     */
    override val presenter: TaskAndGoalsPresenter by viewModel { parametersOf(args) }

    companion object Launcher {
        fun newInstance(args: TaskGoalsArguments): TaskAndGoalsFragment {
            val fragment = TaskAndGoalsFragment()
            val bundle = Bundle()
            // The stored value must be a TaskAndGoalsArgs, or ArgsDelegate throws
            // ClassCastException on read.
            bundle.putSerializable("EXTRA_ARGS", args.args)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.all_tasks_and_goals_controller, container, false)
    }

    override fun setupViews() {
        binding?.recyclerView?.adapter = taskAdapter
        analytics.track(AnalyticsEvent.Empty("screen_all_tasks"))

        binding?.recyclerView?.invalidate()
        // Uses the adapter's current count because the adapter may already hold items from an
        // earlier view.
        updateEmptyState(taskAdapter.itemCount)
    }

    override fun setupListeners() {
        binding?.backButton?.setOnClickListener {
            onBackClicked(it)
        }

        // sendVisibleTasks needs a LinearLayoutManager here; with any other manager it returns
        // without tracking.
        binding?.recyclerView?.let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(
                recyclerView.context,
                LinearLayoutManager.VERTICAL, false
            )
        }

        // The retry button is shown by showError and hidden by updateEmptyState when the list is
        // empty.
        binding?.retryButton?.setOnClickListener {
            onAddClicked(it)
        }

        binding?.helpButton?.setOnClickListener {
            onHelpClicked(it)
        }
    }

    override fun showLoading() {
        binding?.loadingView?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding?.loadingView?.visibility = View.GONE
    }

    override fun showTasks(tasks: List<TaskListItem>) {
        taskAdapter.setItems(tasks)
        updateEmptyState(taskAdapter.itemCount)

        // Posted so it runs after the RecyclerView has laid out the new items and the last visible
        // position is current.
        binding?.recyclerView?.post { sendVisibleTasks(tasks) }
    }

    override fun hideEmptyView() {
        binding?.emptyView?.visibility = View.GONE
    }

    override fun showTodoPoints(todoPoints: Int, todoPointsGray: Int) {
        binding?.pointsText?.text = todoPoints.toString()
        binding?.pointsGrayText?.text = "+ $todoPointsGray"
        // The gray total is shown only when positive, for example 0 hides "+ 0".
        binding?.pointsGrayText?.isVisible = todoPointsGray > 0
        taskAdapter.setSelectedPosition(todoPoints)
        // Rebinds every row so they reflect the new selected position.
        taskAdapter.notifyDataSetChanged()
    }

    override fun openApproveTask(todoPointsGray: Int) {
        ApproveTaskFragment.show(this, todoPointsGray)
    }

    override fun showError(errorMessage: String) {
        binding?.emptyView?.visibility = View.VISIBLE
        binding?.errorText?.text = errorMessage
        binding?.retryButton?.visibility = View.VISIBLE
    }

    private fun updateEmptyState(itemCount: Int) {
        if (itemCount == 0) {
            binding?.emptyView?.visibility = View.VISIBLE
            binding?.retryButton?.visibility = View.GONE
            binding?.errorText?.setText(R.string.all_tasks_empty)
        } else {
            binding?.emptyView?.visibility = View.GONE
        }
    }

    private fun onAddClicked(view: View) {
        presenter.onRetry()
    }

    private fun onHelpClicked(view: View) {
        presenter.showReward()
    }

    private fun onBackClicked(view: View) {
        activity?.onBackPressed()
    }

    private fun sendVisibleTasks(items: List<TaskListItem>) {
        val layoutManager = binding?.recyclerView?.layoutManager as? LinearLayoutManager
        // A missing binding or manager ends the call; NO_POSITION (-1) gives take(0), so an empty
        // id list is sent.
        val lastVisibleIndex = layoutManager?.findLastVisibleItemPosition() ?: return
        // For example, a last visible index of 4 takes the first 5 rows, and only TaskItem ids are
        // kept, dropping headers, goals and empty rows.
        val currentTasks = items.take(lastVisibleIndex + 1)
            .filterIsInstance<TaskListItem.TaskItem>().map { it.id }
        presenter.trackTaskListView(currentTasks)
    }

    private fun openTask(taskId: Long) {
        // The task is found in the presenter's state rather than in the adapter rows; a null state
        // or an unknown id does nothing.
        val tasks = presenter.getTaskState() ?: return
        tasks.tasks.find { task ->
            task.id == taskId
        }?.let { task ->
            presenter.onTaskClicked(task)
            // WEB media opens screen 64 with plain arguments; other media open screen 10 as an
            // added transaction, with this fragment as target and request code 10.
            if (task.media?.type == ExtMediaType.WEB) {
                router.value?.openScreen(64, TaskDetailsArgs(task))
            } else {
                val taskArgs = TaskDetailsArgs(task).apply {
                    fragmentTransactionType = FragmentTransactionType.ADD
                    targetFragment = this@TaskAndGoalsFragment
                    requestCode = 10
                }
                router.value?.openScreen(10, taskArgs)
            }
        }
    }

    private class ArgsDelegate(
        private val name: String?,
        private val defaultValue: Any?
    ) : (Fragment, KProperty<*>) -> TaskAndGoalsArgs {
        /**
         * The key is name when given, else the property name; a missing value falls back to
         * defaultValue, and a value of any other type throws ClassCastException naming the key.
         */
        override fun invoke(thisRef: Fragment, property: KProperty<*>): TaskAndGoalsArgs {
            val key = name ?: property.name
            val value = thisRef.arguments?.get(key) ?: defaultValue

            if (value != null && value !is TaskAndGoalsArgs) {
                throw ClassCastException("Property for $key has different class type")
            }

            return value as TaskAndGoalsArgs
        }
    }
}
