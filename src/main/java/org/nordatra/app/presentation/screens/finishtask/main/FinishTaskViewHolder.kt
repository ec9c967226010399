package org.nordatra.app.presentation.screens.finishtask.main

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.nordatra.uikit.child.components.AppTextView
import unnamed.ColorIds
import unnamed.GradientBackground
import unnamed.ViewIds

class FinishTaskViewHolder(view: View) {

    val content: View = view.findViewById(ViewIds.content)
    val closeButton: AppCompatImageView = view.findViewById(ViewIds.closeButton)
    val title: AppTextView = view.findViewById(ViewIds.title)
    val subtitle: AppTextView = view.findViewById(ViewIds.subtitle)
    /**
     * badge, shadow and divider may be absent from the layout and stay null. The non-null views
     * must exist, or construction fails.
     */
    val badge: TextView? = view.findViewById(ViewIds.badge)
    val actionButton: AppTextView = view.findViewById(ViewIds.actionButton)
    val starsView: View = view.findViewById(ViewIds.starsView)
    val icon: ImageView = view.findViewById(ViewIds.icon)
    val caption: TextView = view.findViewById(ViewIds.caption)
    val image: AppCompatImageView = view.findViewById(ViewIds.image)
    val dimView: View = view.findViewById(ViewIds.dimView)
    private val rewardContainer: View = view.findViewById(ViewIds.rewardContainer)
    val backdrop: View = view.findViewById(ViewIds.backdrop)
    val dragHandle: View = view.findViewById(ViewIds.dragHandle)
    private val footer: View = view.findViewById(ViewIds.footer)
    val contentContainer: View = view.findViewById(ViewIds.contentContainer)
    val sheetBehavior: BottomSheetBehavior<ViewGroup>
    val bottomSheet: ViewGroup = view.findViewById(ViewIds.bottomSheet)
    val shadow: View? = view.findViewById(ViewIds.shadow)
    val divider: View? = view.findViewById(ViewIds.divider)

    /**
     * This block must stay below bottomSheet's declaration. Initializers and init blocks run in
     * source order, so bottomSheet has to be assigned before BottomSheetBehavior.from reads it.
     */
    init {
        rewardContainer.background = GradientBackground(
            rewardContainer.context,
            rewardContainer.context.resources.getColor(ColorIds.rewardBackground)
        )
        // from throws IllegalArgumentException unless bottomSheet sits in a CoordinatorLayout and
        // carries a BottomSheetBehavior.
        sheetBehavior = BottomSheetBehavior.from(bottomSheet)
        sheetBehavior.P0(true)
        sheetBehavior.S0(0)

        sheetBehavior.X0(4)

    }
}
