/*
 * Base for full-screen popups that show an image chosen by the subclass over a blurred background,
 * supplying the popup layout, view ids, close icon and background to FullScreenPopupFragment.
 */
package org.nordatra.family.child.presentation.addParent

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import org.nordatra.base.mvvm.FullScreenPopupFragment
import org.nordatra.uikit.child.components.blur.ImageViewWithBluredUnderneath
import unnamed.PopupBackgrounds
import unnamed.PopupIds
import unnamed.PopupScreen

abstract class BlurredFullScreenPopupFragment : FullScreenPopupFragment(), PopupScreen {
    private val backgroundResId: Int = PopupBackgrounds.blurred
    private val closeIconResId: Int = PopupIds.closeIcon
    override val layoutId: Int = PopupIds.layout
    override val containerId: Int = PopupIds.container
    override val darkBgId: Int = PopupIds.darkBg
    override val pinViewId: Int = PopupIds.pinView
    override val behaviorViewId: Int = PopupIds.behaviorView

    protected abstract fun getImageResId(): Int

    override fun getCloseIconResId(): Int {
        return closeIconResId
    }

    override fun getBackgroundResId(): Int {
        return backgroundResId
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the parent has built the view, so the popup layout must contain both ids, or
        // the !! calls throw. The same image view is passed to the blur view as the view it
        // renders beneath.
        view.findViewById<AppCompatImageView>(PopupIds.image)!!.setImageResource(getImageResId())
        view.findViewById<ImageViewWithBluredUnderneath>(PopupIds.blurView)!!.setUnderneathView(view.findViewById(PopupIds.image))
    }
}
