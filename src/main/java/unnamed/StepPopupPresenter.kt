/*
 * Presenter for a three-step popup that hands the step list to the view on attach and advances or
 * finishes on the primary button. In goToStep it activates the chosen step, records it, and 100 ms
 * later deactivates the other steps. The pending deactivation is kept so that a newer step change
 * or destruction can cancel it.
 */
package unnamed

import android.os.Handler
import org.nordatra.analytics.domain.model.AnalyticsEvent.Empty

class StepPopupPresenter(
    dependency: Dependency
) : BasePresenter<StepPopupView>(dependency) {

    private val handler = Handler()
    private var pendingRunnable: Runnable? = Runnable { }

    private val steps = listOf(
        CardStackAnimator(context = context, layoutId = R.layout.todo_child_popup_step_1),
        StepItem(layoutRes = R.layout.todo_child_popup_step_2),
        CardStackAnimator(context = context, layoutId = R.layout.todo_child_popup_step_3)
    )

    private var step = 0

    override fun onAttach(view: StepPopupView) {
        super.onAttach(view)
        view.setItems(steps)
    }

    fun onPrimaryClick() {
        // step changes only in goToStep, so this reads the last position reported there; index 2
        // is the last of the three items.
        when (step) {
            2 -> {
                analytics().track(Empty("todo_child_popup_finish"))
                view()?.close()
            }
            3 -> {
                analytics().track(Empty("todo_child_popup_finish"))
                view()?.openTask()
            }
            else -> {
                analytics().track(Empty("todo_child_popup_next"))
                showNextStep()
            }
        }
    }

    fun goToStep(position: Int) {
        analytics().track(Empty("todo_child_popup_$position"))
        steps[position].activate()
        this.step = position
        // Cancels a deactivation still queued from an earlier step change, which would otherwise
        // also deactivate the newly active step.
        pendingRunnable?.let { handler.removeCallbacks(it) }
        // Deactivates the other steps shortly after the new one has been activated
        val runnable = Runnable {
            steps.forEachIndexed { index, listener ->
                if (index != position) listener.deactivate()
            }
        }
        pendingRunnable = runnable
        handler.postDelayed(runnable, 100)
        if (position == 2) {
            val hint = context.getString(R.string.todo_child_popup_step_finish)
            view()?.setTitle(hint)
        } else {
            view()?.setTitle(context.getString(R.string.todo_child_popup_step_next))
        }
    }

    private fun showNextStep() {
        // Does nothing on the last step; the page change alone does not update step.
        if (step + 1 < steps.size) {
            view()?.setPage(step + 1)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        pendingRunnable?.let { handler.removeCallbacks(it) }
    }
}
