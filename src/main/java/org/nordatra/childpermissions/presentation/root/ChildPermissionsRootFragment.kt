/*
 * Shows the permission wizard's stages one at a time as the view model emits them, and numbers
 * each counted stage for the step shown by StandardStageFragment. The fragment keeps the step
 * counter and saves it in the instance state. stageCounted stops a stage that is sent again after
 * the view is recreated from being counted twice. Button clicks go to the view model, and a null
 * stage ends the wizard through the starter.
 */
package org.nordatra.childpermissions.presentation.root

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.nordatra.app.R
import org.nordatra.childpermissions.presentation.stageFragments.StandardStageFragment
import org.nordatra.childpermissions.presentation.stages.base.StageContract
import org.nordatra.childpermissions.presentation.stages.standard.WhitelistSuccessStage
import unnamed.ChildPermissionsRootBinding
import unnamed.ChildPermissionsRootTarget
import unnamed.PermissionEngine
import unnamed.PermissionWizardStarter
import unnamed.PermissionsParams

/**
 * The permission wizard (screen 81): one stage at a time, with its icon, title, text and steps
 * (StandardStageFragment), the button that asks for the stage's permissions and, for a stage
 * that may be skipped, the skip button. The screen's own texts (PermissionsParams) replace the
 * wizard's where they are given. When the wizard ends, the flow that started it goes on.
 */
class ChildPermissionsRootFragment : Fragment() {

    companion object {
        private const val ARG_FULL_SCREEN = "full_screen"
        private const val ARG_PARAMS = "params"
        private const val STATE_STEP = "step"

        /** In full screen the wizard is the first session's: the planner plans for a first session. */
        fun newInstance(fullScreen: Boolean, params: PermissionsParams) = ChildPermissionsRootFragment().apply {
            arguments = Bundle().apply {
                putBoolean(ARG_FULL_SCREEN, fullScreen)
                putSerializable(ARG_PARAMS, params)
            }
        }
    }

    /**
     * The params are read from the arguments on every access, so they need no field of their own
     * and survive recreation.
     */
    private val params: PermissionsParams
        get() = requireArguments().getSerializable(ARG_PARAMS) as PermissionsParams
    /**
     * The full-screen flag is passed to the view model when it is first created.
     */
    private val viewModel: ChildPermissionsRootTarget by viewModel {
        parametersOf(requireArguments().getBoolean(ARG_FULL_SCREEN))
    }
    private val engine: PermissionEngine by inject()
    private val starter: PermissionWizardStarter by inject()
    private lateinit var views: SetupViews
    private var step = 0
    private var stageCounted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored fragment resumes from its saved step; a new one starts at 0, so the first
        // stage shown becomes step 1.
        step = savedInstanceState?.getInt(STATE_STEP) ?: 0
        engine.register(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(STATE_STEP, step)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ChildPermissionsRootBinding.inflate(inflater, container, false)
        views = SetupViews(
            binding.pingo, binding.bluredView, binding.root, binding.stageContainer,
            binding.actionButton, binding.skipButton, binding.buttonContainer,
        )
        // The header appears only when a title is given, and a description, if present, goes on a
        // second line; title A with no description shows just A.
        params.title?.let { title ->
            binding.header.isVisible = true
            binding.header.text = listOfNotNull(title, params.description).joinToString("\n")
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        views.bluredView.setUnderneathView(views.pingo)
        views.button.setOnClickListener { viewModel.onAction() }
        views.secondaryButton.setOnClickListener { viewModel.onSkip() }
        // a new view gets the current stage again: it was already counted if a step was
        stageCounted = step > 0
        // Collection stops with the view's lifecycle, which is why stageCounted is set again for
        // each new view.
        viewModel.stage.onEach(::show).launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * A null stage means the wizard has finished: the starter is told and nothing is drawn. For
     * example, with step 2 restored after a rotation, the first stage sent again only clears the
     * flag and stays step 2; the next new stage makes it 3.
     */
    private fun show(stage: StageContract?) {
        if (stage == null) {
            starter.onClosed()
            return
        }
        // a declined stage shown again (a default or contacts stage, out of the total) keeps its step
        if (stageCounted) stageCounted = false
        else if (!viewModel.planner.isDefaultOrContactsStage(stage)) step++
        views.pingo.setImageResource(stage.iconRes)
        // The success stage always shows the finish text. Otherwise the screen's own buttonText
        // comes first, then the stage's label, and the allow text when that label is empty.
        views.button.text = when {
            stage is WhitelistSuccessStage -> getString(R.string.permission_finish)
            params.buttonText != null -> params.buttonText
            else -> stage.actionLabel.ifEmpty { getString(R.string.permission_allow) }
        }
        // The skip button appears only for stages marked as skippable.
        views.secondaryButton.isVisible = stage.isSkippable
        // Each stage replaces the previous stage fragment in stageContainer and carries the
        // current step and the total stage count.
        childFragmentManager.beginTransaction()
            .replace(
                R.id.stageContainer,
                StandardStageFragment.newInstance(
                    stage.title,
                    stage.detailLines.map { it as CharSequence }.toTypedArray(),
                    stage.bulletPoints,
                    step,
                    viewModel.stagesCount,
                )
            )
            .commit()
    }
}
