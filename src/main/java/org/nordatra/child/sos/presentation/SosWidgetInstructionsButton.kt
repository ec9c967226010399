/*
 * A button that opens InstructionsFragment as a dialog when tapped and whose visibility follows
 * WidgetInteractor. A lifecycle observer is added to the nearest view-tree owner on attach and
 * removed on detach. On each resume of that owner, the observer re-reads interactor.isVisible.
 */
package org.nordatra.child.sos.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import org.nordatra.uikit.child.components.ShadowContainer
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import unnamed.NavigatorHolder
import unnamed.WidgetInstructionsButtonBinding
import unnamed.WidgetInteractor
import unnamed.onClick

class SosWidgetInstructionsButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : ShadowContainer(context, attrs), KoinComponent {

    private val binding = WidgetInstructionsButtonBinding.inflate(LayoutInflater.from(context), this, true)
    private val navigatorHolder by inject<NavigatorHolder>()
    private val interactor by inject<WidgetInteractor>()

    /**
     * If the owner is already resumed when the observer is added, the lifecycle dispatches
     * onResume at once, so visibility is also set on attach.
     */
    private val visibilityObserver = object : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) {
            binding.root.isVisible = interactor.isVisible
        }
    }

    init {
        binding.root.onClick {
            // When controller() returns null, the tap does nothing.
            navigatorHolder.controller()?.showDialog(InstructionsFragment())
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Without a view-tree lifecycle owner, no observer is added and visibility is never
        // refreshed.
        findViewTreeLifecycleOwner()?.lifecycle?.addObserver(visibilityObserver)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        findViewTreeLifecycleOwner()?.lifecycle?.removeObserver(visibilityObserver)
    }
}
