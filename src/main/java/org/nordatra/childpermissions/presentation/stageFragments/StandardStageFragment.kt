/*
 * Shows one stage screen: a title, up to four descriptions, up to three steps and an optional
 * progress line, all read from fragment arguments. newInstance writes five arguments under the
 * same keys the delegated properties read, so the two must stay in step. Each property is resolved
 * through its delegate when accessed, and with null defaults a missing argument throws on first
 * access. The binding is created in onCreateView and filled in onViewCreated, which relies on that
 * order.
 */
package org.nordatra.childpermissions.presentation.stageFragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import unnamed.ReadOnlyLambdaProperty as ArgumentProperty
import unnamed.StageBinding
import unnamed.StageStrings

internal class StandardStageFragment: Fragment() {

    /**
     * These keys must match the ones put in newInstance; a renamed key makes the property throw
     * when read.
     */
    private val title by ArgumentProperty(StringArgumentDelegate("extra_title", null))

    private val descriptions by ArgumentProperty(CharSequenceArrayDelegate("extra_descriptions", null))

    private val steps by ArgumentProperty(StringListDelegate("extra_steps", null))

    private val currentStep by ArgumentProperty(IntArgumentDelegate("EXTRA_CURRENT_STEP", null))

    private val stepsCount by ArgumentProperty(StepsCountDelegate("EXTRA_STEPS_COUNT", null))

    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var bindings: StageBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bindings = StageBinding.inflate(inflater)
        return bindings.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindings.vTextTitle.text = title
        bindDescriptions()
        // Both values must be positive for progress to show. For example, currentStep 2 and
        // stepsCount 5 fill stepsProgress with 2 and 5; a zero in either leaves the progress view
        // as the layout set it.
        if (currentStep > 0 && stepsCount > 0) {
            bindings.steps.isVisible = true
            bindings.steps.text = getString(StageStrings.stepsProgress, currentStep, stepsCount)
        }
        bindSteps()
    }

    // Only the first four descriptions have a view to show them in.
    private fun bindDescriptions() {
        // index + 1 gives the view number, so index 4 and beyond match no branch and are dropped.
        descriptions.forEachIndexed { index, text ->
            when(index + 1) {
                1 -> {
                    bindings.description1.isVisible = true
                    bindings.description1.text = text
                }
                2 -> {
                    bindings.description2.isVisible = true
                    bindings.description2.text = text
                }
                3 -> {
                    bindings.description3.isVisible = true
                    bindings.description3.text = text
                }
                4 -> {
                    bindings.description4.isVisible = true
                    bindings.description4.text = text
                }
            }
        }
    }

    // Only the first three steps have a view to show them in.
    private fun bindSteps() {
        // A list with fewer than three items leaves the remaining step views untouched.
        steps.forEachIndexed { index, text ->
            when(index + 1) {
                1 -> {
                    bindings.vTextStepOne.isVisible = true
                    bindings.vTextStepOne.text = text
                }
                2 -> {
                    bindings.vTextStepTwo.isVisible = true
                    bindings.vTextStepTwo.text = text
                }
                3 -> {
                    bindings.vTextStepThree.isVisible = true
                    bindings.vTextStepThree.text = text
                }
            }
        }
    }

    companion object {

        fun newInstance(
            title: String,
            descriptions: Array<CharSequence>,
            steps: ArrayList<String>,
            currentStep: Int,
            stepsCount: Int
        ): StandardStageFragment = StandardStageFragment().apply {
            arguments = Bundle().apply {
                putString("extra_title", title)
                putCharSequenceArray("extra_descriptions", descriptions)
                putStringArrayList("extra_steps", steps)
                putInt("EXTRA_CURRENT_STEP", currentStep)
                putInt("EXTRA_STEPS_COUNT", stepsCount)
            }
        }
    }
}
