/*
 * Runs the code-entry screen for adding a parent, acting as the passive view for
 * AddParentPresenter. User events on the input, action button, toolbar and help text go to the
 * presenter, which calls back through the AddParentView methods. The binding exists only between
 * onCreateView and onDestroyView, so each view method goes through the nullable binding and does
 * nothing once the view is gone. A rejected code is styled as an error, and after a delay the
 * input is restyled and emptied, unless the fragment pauses first.
 */
package org.nordatra.family.child.presentation.addParent

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.nordatra.base.mvp.BaseMvpFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.parameter.parametersOf
import unnamed.AddParentParameters
import org.nordatra.family.child.presentation.addParent.AddParentPresenter
import unnamed.AddParentStrings
import unnamed.Analytics
import unnamed.FragmentAddParentBinding
import unnamed.Icons
import unnamed.KeyboardUtils
import unnamed.WindowStyler
import kotlin.properties.ReadOnlyProperty

class AddParentFragment : BaseMvpFragment<AddParentView, AddParentPresenter>(), AddParentView {
    private var binding: FragmentAddParentBinding? = null
    /**
     * Read through ParametersDelegate on every access, using the same key that newInstance stores
     * under. With no arguments, or no value under that key, the read throws because the default is
     * null.
     */
    private val parameters: AddParentParameters by ReadOnlyProperty(ParametersDelegate("ARG_PARAMETERS", null))
    /**
     * Created once per activity and given the parameters through Koin when it is created; later
     * fragments in the same activity get the existing presenter.
     */
    override val presenter: AddParentPresenter by activityViewModel<AddParentPresenterImpl> { parametersOf(parameters) }
    private val analytics: Analytics by inject()
    private var pendingClearRunnable: Runnable? = null

    companion object Factory {
        fun newInstance(parameters: AddParentParameters): AddParentFragment {
            val fragment = AddParentFragment()
            val bundle = Bundle()
            bundle.putParcelable("ARG_PARAMETERS", parameters)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentAddParentBinding.inflate(inflater)
        this.binding = binding
        // When analytics reports the keyboard as suppressed, the activity's soft-input mode is
        // changed here, and onViewCreated also skips showing the keyboard.
        if (analytics.isKeyboardSuppressed()) {
            requireActivity().window.setSoftInputMode(48)
        }
        binding.root.layoutTransition.enableTransitionType(4)
        return binding.root
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = this.binding
        if (binding != null) {
            binding.root.setOnTouchListener { _, _ ->
                KeyboardUtils.hideKeyboard(binding.input)
                true
            }
            binding.input.setOnCodeChanged { code -> presenter.onCodeChanged(code) }
            binding.actionButton.setOnClickListener { presenter.onAddParentClicked() }
            binding.toolbar.setNavigationIcon(Icons.arrowBack)
            binding.toolbar.setNavigationOnClickListener { presenter.onCloseClicked() }
            binding.helpText.setOnClickListener { presenter.onWhereIsCodeClicked() }
            if (!analytics.isKeyboardSuppressed()) {
                KeyboardUtils.showKeyboard(binding.root)
                binding.input.requestFocus()
            }
            WindowStyler.style(binding.root)
        }
        applyWindowInsets()
    }

    private fun applyWindowInsets() {
        val binding = this.binding
        if (binding != null) {
            WindowStyler.doOnApplyWindowInsets(binding.root) { insets ->
                val guideline = binding.toolbarGuideline
                // Moves the toolbar guideline down by the top inset and returns the insets as
                // received.
                val params = guideline.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = WindowStyler.topInset(insets)
                guideline.layoutParams = params
                insets
            }
        }
    }

    /**
     * Removing the pending runnable means that if the screen pauses within the 1300 ms window, the
     * error style stays and the code is not cleared or refocused.
     */
    override fun onPause() {
        super.onPause()
        val clearRunnable = pendingClearRunnable
        if (clearRunnable != null) {
            binding?.root?.handler?.removeCallbacks(clearRunnable)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be released while the fragment lives on,
        // and it turns the view methods below into no-ops.
        binding = null
    }

    override fun showAlertToast(text: String, onClosed: () -> Unit) {
        binding?.alertToast?.show(text, false, onClosed)
    }

    override fun setTitle(title: String) {
        binding?.titleText?.text = title
    }

    override fun showParentAppName(parentAppName: String) {
        binding?.helpIcon?.setVisibility(0)
        binding?.helpText?.setVisibility(0)
        binding?.helpText?.text = getString(AddParentStrings.parentAppHint, parentAppName)
        binding?.titleText?.setText(AddParentStrings.enterCodeTitle)
    }

    override fun showDefaultState() {
        binding?.toolbar?.setVisibility(4)
    }

    override fun showProgress() {
        binding?.progress?.setVisibility(0)
    }

    override fun hideProgress() {
        binding?.progress?.setVisibility(8)
    }

    override fun clearCodeInput() {
        // Example: a rejected code turns the input to the error style and shows the wrong-code
        // message. 1300 ms later the runnable switches the input to the focused style and calls
        // showCancelDialog, which empties the field, while the error text stays shown.
        binding?.errorText?.setVisibility(0)
        binding?.input?.setErrorStyle()
        binding?.errorText?.setText(AddParentStrings.wrongCode)
        // After a short delay, restore the input style and clear the entered code
        val handler = binding?.root?.handler
        // With no handler, as when the root is not attached to a window, nothing is scheduled and
        // the input keeps its error style.
        pendingClearRunnable = if (handler != null) {
            val clearRunnable = Runnable {
                binding?.input?.setFocusedStyle()
                showCancelDialog()
            }
            handler.postDelayed(clearRunnable, 1300L)
            clearRunnable
        } else {
            null
        }
    }

    override fun showSuccess() {
        binding?.input?.setSuccessStyle()
        binding?.errorText?.setVisibility(8)
    }

    override fun showCancelDialog() {
        binding?.input?.clearText()
    }

    override fun hideContent() {
        val codeInputView = binding?.input
        if (codeInputView != null) {
            KeyboardUtils.hideKeyboard(codeInputView)
        }
    }
}
