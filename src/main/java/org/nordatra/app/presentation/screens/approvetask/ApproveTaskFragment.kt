/*
 * Shows a bottom sheet that lists reward items for task approval, under a points title read from
 * the fragment arguments. Callers use show, which puts the points into a Bundle and attaches the
 * sheet to the caller's parent fragment manager. The Koin view model serves as the MVP presenter,
 * and its view callbacks fill the title, progress bar and list, or show a toast and close the
 * sheet on error. showItems needs onViewCreated to have run first, because the lateinit adapter is
 * created there.
 */
package org.nordatra.app.presentation.screens.approvetask

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import kotlin.reflect.KProperty
import org.nordatra.app.R
import org.nordatra.app.databinding.FragmentChildApproveTaskBinding
import org.nordatra.base.mvp.BaseMvpBottomSheetFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ApproveTaskPresenter
import unnamed.ApproveTaskView
import unnamed.ColorResolver
import unnamed.GradientBackground
import unnamed.RewardInfo
import unnamed.TaskAdapter
import unnamed.viewBinding

internal class ApproveTaskFragment : BaseMvpBottomSheetFragment<ApproveTaskView, ApproveTaskPresenter>(R.style.BottomSheetDialogTheme), ApproveTaskView {

    /**
     * Read from the arguments on every access under POINTS_ARG, and with no default a missing
     * argument throws at the cast to Int.
     */
    private val points: Int by PointsArgument(POINTS_ARG, null)

    private val viewModel by viewModel<ApproveTaskPresenter>()
    private val binding by viewBinding(FragmentChildApproveTaskBinding::bind)

    private lateinit var adapter: TaskAdapter

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(context)
        adapter = TaskAdapter()
        binding?.itemsRecycler?.itemAnimator = null
        binding?.itemsRecycler?.layoutManager = layoutManager
        binding?.itemsRecycler?.adapter = adapter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_child_approve_task, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The points value both picks the plural form and fills the placeholder, so 3 gives the
        // form for three with 3 inserted.
        val pointsTitle = requireContext().resources.getQuantityString(R.plurals.approve_task_points_title_fmt, points, points)
        binding?.pointsTitle?.text = pointsTitle
        binding?.background?.background = GradientBackground(view.context, ColorResolver.resolveColor(view.context, R.color.nordatra_gradient_purple_pink))
        setupRecyclerView()
    }

    override val presenter: ApproveTaskPresenter get() = viewModel

    override fun showTasksCount(taskSize: Int) {
        // Only the quantity is passed, so taskSize picks the plural form but no format argument is
        // supplied.
        val title = requireContext().resources.getQuantityString(R.plurals.approve_task_title_task_fmt, taskSize)
        binding?.title?.text = title
    }

    override fun showError(error: String) {
        Toast.makeText(requireContext(), error, Toast.LENGTH_SHORT).show()
        // Any error closes the sheet after the message is shown.
        dismiss()
    }

    override fun showItems(items: List<RewardInfo>) {
        adapter.setItems(items)
    }

    override fun setLoading(isShow: Boolean) {
        binding?.progressBar?.isVisible = isShow
    }

    private class PointsArgument(private val key: String?, private val default: Int?) {

        /**
         * A null key falls back to the property name. A non-Int value throws ClassCastException,
         * while a null value reaches the cast.
         */
        operator fun getValue(thisRef: Fragment, property: KProperty<*>): Int {
            val key = key ?: property.name
            val args = thisRef.arguments
            val value = args?.get(key) ?: default
            if (value != null && value !is Int) {
                throw ClassCastException("Property for $key has different class type")
            } else {
                return (value as Int)
            }
        }
    }

    companion object {
        private const val POINTS_ARG = "points_extra"

        private const val APPROVE_TASK = "APPROVE_TASK"

        private fun newInstance(points: Int): ApproveTaskFragment {
            val fragment = ApproveTaskFragment()
            fragment.arguments = Bundle().apply { putInt(POINTS_ARG, points) }
            return fragment
        }

        /**
         * The sheet is added under the APPROVE_TASK tag to the same manager that holds the calling
         * fragment.
         */
        fun show(fragment: Fragment, points: Int) {
            val fragmentManager = fragment.parentFragmentManager
            newInstance(points).show(fragmentManager, APPROVE_TASK)
        }
    }
}
