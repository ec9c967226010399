/*
 * Shows a blurred full-screen error popup with cancel and continue buttons and passes the user's
 * choice to the add-parent presenter. Each button sets its own flag and then dismisses the sheet.
 * dismissFromBack reports the flagged choice before it runs the parent dismissal. The presenter
 * comes from the activity's view-model scope, so it is the same instance that AddParentFragment
 * uses in that activity.
 */
package org.nordatra.family.child.presentation.addParent

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.nordatra.family.child.presentation.addParent.AddParentPresenter
import unnamed.FragmentAddParentErrorBinding
import unnamed.Images

class AddParentErrorFragment : BlurredFullScreenPopupFragment() {
    private val presenter: AddParentPresenter by activityViewModel<AddParentPresenterImpl>()
    private val imageResId: Int = Images.addParentError
    private var closeable: Boolean = false
    private lateinit var bindings: FragmentAddParentErrorBinding
    /**
     * Both flags start false, and dismissFromBack calls the presenter only for a flag that a
     * button has set, so a dismissal with no button click reports nothing.
     */
    private var cancelClicked: Boolean = false
    private var continueClicked: Boolean = false

    companion object Factory {
        fun create(): AddParentErrorFragment {
            return AddParentErrorFragment()
        }
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup): View {
        bindings = FragmentAddParentErrorBinding.inflate(inflater, container, false)
        bindings.cancelButton.setOnClickListener { view -> onCancelClick(view) }
        bindings.continueButton.setOnClickListener { view -> onContinueClick(view) }
        return bindings.root
    }

    override val hideable: Boolean
        get() = closeable

    override fun dismissFromBack() {
        if (cancelClicked) {
            presenter.onCancel()
        }
        if (continueClicked) {
            presenter.onRetryClicked()
        }
        super.dismissFromBack()
    }

    override fun getImageResId(): Int {
        return imageResId
    }

    private fun onCancelClick(v: View) {
        cancelClicked = true
        dismissSheet()
    }

    private fun onContinueClick(v: View) {
        continueClicked = true
        dismissSheet()
    }
}
