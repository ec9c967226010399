/*
 * Shows a child's step count either as today's step view or as a weekly bar diagram, together with
 * a level card and a permission screen. The injected presenter drives the screen through the
 * PedometerView methods. Taps on the toggle, changes to the permission switch and the permission
 * dialog result are sent back to the presenter. isTodayMode is the shared state that decides which
 * of the two step views comes back when the loader hides. bindings is set in onCreateView and
 * progressBar in onViewCreated, so view methods work only after both have run.
 */
package org.nordatra.pedometer.child.impl.ui

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import org.nordatra.base.mvp.BaseMvpFragment
import org.koin.android.ext.android.inject
import unnamed.DiagramBar
import unnamed.DistanceLimit
import unnamed.FragmentPedometerBinding
import unnamed.PedometerLevel
import unnamed.PedometerPresenter
import unnamed.PedometerPresenterImpl
import unnamed.PedometerView
import unnamed.PingoStepView
import unnamed.hideViews
import unnamed.hideViewsWithSlide
import unnamed.showViews
import unnamed.showViewsWithSlide

class PedometerFragment : BaseMvpFragment<PedometerView, PedometerPresenter>(), PedometerView {

    /**
     * Koin resolves this only on the first read of presenter, not when the fragment is
     * constructed.
     */
    private val presenterLazy: Lazy<PedometerPresenterImpl> = inject()

    /**
     * Starts true, so the first hideLoader reveals today's steps and keeps the week diagram
     * invisible until switchToWeek runs.
     */
    private var isTodayMode = true

    /** Set once the system permission dialog has been requested from this fragment. */
    private var hasRequestedActivityRecognition = false

    private lateinit var progressBar: PingoStepView

    private lateinit var bindings: FragmentPedometerBinding

    override val presenter: PedometerPresenter get() = presenterLazy.value

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bindings = FragmentPedometerBinding.inflate(inflater)
        return bindings.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The step view is built in code and attached to its container here. Calling showSteps
        // before this would touch an uninitialized lateinit.
        progressBar = PingoStepView(requireActivity()).apply {
            attachTo(bindings.todayStepsContainer)
        }
        // The four distance limits become the reference lines of the weekly diagram, in the order
        // listed.
        bindings.weekStepsDiagram.setRawLineValues(
            listOf(
                DistanceLimit.LIMIT_1.value,
                DistanceLimit.LIMIT_2.value,
                DistanceLimit.LIMIT_3.value,
                DistanceLimit.LIMIT_4.value
            )
        )

        bindings.stepsToggle.apply {
            setLeftOnClickListener {
                presenter.onTodayClicked()
            }
            setRightOnClickListener {
                presenter.onWeekClicked()
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only this fragment's own request code is forwarded. The grant results are not passed on
        // to the presenter.
        when (requestCode) {
            ACTIVITY_RECOGNITION -> {
                presenter.onPermissionResult()
            }
        }
    }

    override fun setPedometerCardVisible(show: Boolean) {
        bindings.pedometerCard.isVisible = show
    }

    override fun setScreenVisible(show: Boolean) {
        bindings.permissionLayout.root.apply {
            isVisible = show
            if (show) {
                bindings.permissionLayout.switchView.apply {
                    // The listener is removed before the programmatic uncheck, so resetting the
                    // switch does not report a change. It is reattached afterwards, so only user
                    // toggles reach the presenter.
                    setOnCheckedChangeListener(null)
                    isChecked = false
                    setOnCheckedChangeListener { _, _ ->
                        presenter.onPermissionSwitchChanged()
                    }
                }
            }
        }
    }

    override fun showLoader() {
        bindings.pedometerLoader.isVisible = true
        setContentVisible(false)
    }

    override fun hideLoader() {
        bindings.pedometerLoader.isVisible = false
        setContentVisible(true)
    }

    /**
     * Content is hidden with INVISIBLE rather than GONE, so it keeps its layout space while the
     * loader shows. When content is shown, isTodayMode picks one step view: in week mode
     * todayStepsContainer stays invisible and the diagram appears.
     */
    private fun setContentVisible(isVisible: Boolean): FragmentPedometerBinding = when (isVisible) {
        true -> bindings.apply {
            encouragement.encouragementRoot.isVisible = true
            todayStepsContainer.isInvisible = !isTodayMode
            weekStepsDiagram.isInvisible = isTodayMode
        }

        else -> bindings.apply {
            encouragement.encouragementRoot.isInvisible = true
            todayStepsContainer.isInvisible = true
            weekStepsDiagram.isInvisible = true
        }
    }

    override fun showSteps(todaySteps: Int, weekStepBars: List<DiagramBar>) {
        progressBar.setStep(todaySteps)
        bindings.weekStepsDiagram.bars = weekStepBars
    }

    override fun showLevel(level: PedometerLevel) {
        bindings.encouragement.apply {
            imageView.setImageResource(level.iconRes)
            levelNumber.text = getString(level.numberRes)
            levelName.text = getString(level.nameRes)
        }
    }

    override fun requestActivityRecognition() {
        // On the first request, or when a rationale is pending, the system dialog is shown.
        // Otherwise the user is sent to the app's details page in Settings to grant the permission there.
        when (!hasRequestedActivityRecognition ||
            shouldShowRequestPermissionRationale(Manifest.permission.ACTIVITY_RECOGNITION)) {
            // The flag is a plain field that is not saved in the Bundle. A recreated fragment
            // therefore starts with it false and shows the system dialog again before it falls
            // back to Settings.
            true -> {
                hasRequestedActivityRecognition = true
                requestPermissions(arrayOf(Manifest.permission.ACTIVITY_RECOGNITION), ACTIVITY_RECOGNITION)
            }
            else -> openAppSettings()
        }
    }

    private fun openAppSettings() {
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", requireContext().packageName, null)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }.let {
            // Checking resolveActivity first avoids ActivityNotFoundException on devices with no
            // handler for the details page. NEW_TASK starts Settings in its own task.
            if (it.resolveActivity(requireContext().packageManager) != null) {
                requireContext().startActivity(it)
            }
        }
    }

    override fun switchToToday() {
        // The mode flag is updated along with the toggle, so a later hideLoader restores the same
        // view the toggle shows. isSwitched false puts the toggle on its left, today side.
        isTodayMode = true
        bindings.stepsToggle.isSwitched = false
        hideViewsWithSlide(requireContext(), bindings.weekStepsDiagram)
        showViews(requireContext(), bindings.todayStepsContainer)
    }

    override fun switchToWeek() {
        // Mirror of switchToToday: the right toggle side, with the diagram sliding in.
        isTodayMode = false
        bindings.stepsToggle.isSwitched = true
        hideViews(requireContext(), bindings.todayStepsContainer)
        showViewsWithSlide(requireContext(), bindings.weekStepsDiagram)
    }

    private companion object {
        /**
         * requestPermissions and onRequestPermissionsResult both use this value to match the
         * result to the request.
         */
        private const val ACTIVITY_RECOGNITION = 11
    }
}
