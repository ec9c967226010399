/*
 * Looks up the finish-task screen's child views once from a root view and sets up its bottom
 * sheet. Required views come from requireViewById, which throws when an id is missing, while
 * badge, shadow and divider use findViewById and may be null. The init block then paints the
 * reward container with a gradient and starts the sheet collapsed.
 */
package org.nordatra.app.presentation.screens.finishtask.main

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.ViewCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.nordatra.uikit.child.components.AppTextView
import unnamed.ColorIds
import unnamed.GradientBackground
import unnamed.ViewIds

class FinishTaskViewHolder(view: View) {

    val content: View = ViewCompat.requireViewById(view, ViewIds.content)
    val closeButton: AppCompatImageView = ViewCompat.requireViewById(view, ViewIds.closeButton)
    val title: AppTextView = ViewCompat.requireViewById(view, ViewIds.title)
    val subtitle: AppTextView = ViewCompat.requireViewById(view, ViewIds.subtitle)
    /**
     * Nullable because the layout may lack this id, so callers must check it before use.
     */
    val badge: TextView? = view.findViewById(ViewIds.badge)
    val actionButton: AppTextView = ViewCompat.requireViewById(view, ViewIds.actionButton)
    val starsView: View = ViewCompat.requireViewById(view, ViewIds.starsView)
    val icon: ImageView = ViewCompat.requireViewById(view, ViewIds.icon)
    val caption: TextView = ViewCompat.requireViewById(view, ViewIds.caption)
    val image: AppCompatImageView = ViewCompat.requireViewById(view, ViewIds.image)
    val dimView: View = ViewCompat.requireViewById(view, ViewIds.dimView)
    private val rewardContainer: View = ViewCompat.requireViewById(view, ViewIds.rewardContainer)
    val backdrop: View = ViewCompat.requireViewById(view, ViewIds.backdrop)
    val dragHandle: View = ViewCompat.requireViewById(view, ViewIds.dragHandle)
    private val footer: View = ViewCompat.requireViewById(view, ViewIds.footer)
    val contentContainer: View = ViewCompat.requireViewById(view, ViewIds.contentContainer)
    /**
     * Assigned in init, which must stay below bottomSheet's initializer because Kotlin runs
     * property initializers and init blocks in source order.
     */
    val sheetBehavior: BottomSheetBehavior<ViewGroup>
    val bottomSheet: ViewGroup = ViewCompat.requireViewById(view, ViewIds.bottomSheet)
    val shadow: View? = view.findViewById(ViewIds.shadow)
    val divider: View? = view.findViewById(ViewIds.divider)

    init {
        rewardContainer.background = GradientBackground(
            rewardContainer.context,
            rewardContainer.context.resources.getColor(ColorIds.rewardBackground)
        )
        // from throws unless bottomSheet's layout params carry a BottomSheetBehavior inside a
        // CoordinatorLayout.
        sheetBehavior = BottomSheetBehavior.from(bottomSheet)
        sheetBehavior.isFitToContents = true
        // With a peek height of zero, the collapsed state set next leaves no part of the sheet on
        // screen until something expands it.
        sheetBehavior.setPeekHeight(0)

        sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED

    }
}
