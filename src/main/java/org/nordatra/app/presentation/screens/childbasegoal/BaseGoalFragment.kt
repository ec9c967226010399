/*
 * A bottom sheet showing one goal in one of three states (intro, reached or open), chosen from a
 * serialized goal and a point count passed as fragment arguments. The companion's show stores both
 * in the arguments and attaches the sheet to a fragment's child fragment manager. onViewCreated
 * reads them back, fills the title, description and button, and logs an analytics event for
 * reached and open goals. A reached goal's id is saved as viewed. The button notifies any
 * GoalActionListener parent fragment or context only for an open goal, and dismisses in every
 * state.
 */
package org.nordatra.app.presentation.screens.childbasegoal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.nordatra.analytics.domain.model.AnalyticsEvent
import org.nordatra.app.R
import org.nordatra.app.databinding.FragmentBaseGoalBinding
import org.koin.android.ext.android.inject
import org.koin.core.component.KoinComponent
import unnamed.Achievement as Goal
import unnamed.AnalyticsTracker
import unnamed.PreferencesStore
import unnamed.viewBinding

class BaseGoalFragment : BottomSheetDialogFragment(), KoinComponent {

    private val goalTracker: PreferencesStore by inject()
    private val analytics: AnalyticsTracker by inject()
    private val binding: FragmentBaseGoalBinding? by viewBinding(FragmentBaseGoalBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it sits in onCreate
        // rather than onCreateView.
        setStyle(STYLE_NORMAL, R.style.FullscreenDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_base_goal, container, false)
    }

    private fun expandBottomSheet(view: View) {
        // BottomSheetBehavior.from needs the view that carries the behavior, which is this view's
        // parent in the dialog's layout.
        val shadowView: View = (view.parent as View)
        val bottomSheetBehaviour = BottomSheetBehavior.from(shadowView)
        // With skipCollapsed set, hiding the sheet goes straight from expanded to hidden without
        // stopping at the peek height.
        bottomSheetBehaviour.skipCollapsed = true
        bottomSheetBehaviour.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener runs after each global layout pass, once the view has a parent, so the
        // expanded state is reapplied every time.
        view.viewTreeObserver.addOnGlobalLayoutListener { expandBottomSheet(view) }
        val currentGoal = arguments?.getSerializable(GOAL_EXTRA) as Goal
        val todoCount = arguments?.getInt(TODO_POINTS_EXTRA) ?: 0

        // The id check comes first, so a goal with id -1 shows the intro even when the points
        // would reach it. Otherwise, with requiredPoints 5, a count of 5 shows it as reached and 4
        // shows it as open.
        when {
            // Goal without an id
            currentGoal.id == -1 -> {
                binding?.title?.setText(R.string.base_goal_intro_title)
                binding?.description?.setText(R.string.base_goal_intro_description)
                binding?.button?.setText(R.string.base_goal_close_button)
            }
            // Show achieved goals
            todoCount >= currentGoal.requiredPoints -> {
                analytics.track(AnalyticsEvent.Empty("base_goal_reached"))
                val titleText = resources.getString(R.string.base_goal_reached_title, currentGoal.title)
                binding?.title?.text = titleText
                binding?.description?.setText(R.string.base_goal_reached_description)
                binding?.button?.setText(R.string.base_goal_close_button)
                // The id is stored as a string, and only in the reached state.
                goalTracker.addViewedGoal(currentGoal.id.toString())
            }
            // Show as incompleted goal
            else -> {
                analytics.track(AnalyticsEvent.Empty("base_goal_open"))
                // requiredPoints is both the plural quantity and the formatted number.
                val titleText = resources.getQuantityString(
                    R.plurals.child_base_friends_goal_current,
                    currentGoal.requiredPoints,
                    currentGoal.requiredPoints
                )
                binding?.title?.text = titleText
                binding?.description?.setText(R.string.base_goal_open_description)
                binding?.button?.setText(R.string.base_goal_open_button)
            }
        }

        binding?.button?.setOnClickListener {
            // This repeats the else branch's condition, so with 3 of 5 points the action fires.
            // With 5 of 5, or id -1, the button only closes the sheet.
            if (currentGoal.id != -1 && todoCount < currentGoal.requiredPoints) {
                (parentFragment as? GoalActionListener)?.onAction()
                (context as? GoalActionListener)?.onAction()
            }
            dismiss()
        }
    }

    /**
     * Implemented by the parent fragment or the hosting context. If both implement it, both are
     * called.
     */
    interface GoalActionListener {
        fun onAction()
    }

    companion object {
        private const val TODO_POINTS_EXTRA = "TODO_POINTS_EXTRA"
        private const val GOAL_EXTRA = "GOAL_EXTRA"

        private fun createFragment(currentGoal: Goal, todoCount: Int): BaseGoalFragment {
            val goalFragment = BaseGoalFragment()
            goalFragment.arguments =
                Bundle().apply {
                    putSerializable(GOAL_EXTRA, currentGoal)
                    putInt(TODO_POINTS_EXTRA, todoCount)
                }
            return goalFragment
        }

        fun show(fragment: Fragment, goal: Goal, todoCount: Int) {
            // Using the child fragment manager makes the passed fragment this sheet's
            // parentFragment, which is how the button finds its listener.
            val fragmentManager = fragment.childFragmentManager
            createFragment(goal, todoCount).show(fragmentManager, "base_goal")
        }
    }
}
