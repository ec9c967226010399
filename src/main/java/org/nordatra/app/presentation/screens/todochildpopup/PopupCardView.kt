/*
 * Inflates a card layout into this FrameLayout and fills its title and image views from styleable
 * attributes. The layout comes from an attribute, or from a default when the attribute is unset.
 * All values are read from one typed array, which is recycled only after the last read.
 */
package org.nordatra.app.presentation.screens.todochildpopup

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import unnamed.DrawableResources
import unnamed.PopupCardStyleable
import unnamed.ViewIds
import unnamed.LayoutIds

class PopupCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        val typedArray = context.obtainStyledAttributes(attrs, PopupCardStyleable.attrs)

        // getResourceId returns the -1 default when the attribute is unset, so the default card
        // layout is used then.
        val layoutRes = typedArray.getResourceId(
            PopupCardStyleable.layoutAttr,
            -1
        ).takeIf { it != -1 } ?: LayoutIds.popupCard

        // Passing this as the root attaches the inflated views, so requireViewById can find them
        // below. A custom layout without either id makes requireViewById throw.
        LayoutInflater.from(context).inflate(layoutRes, this)

        val title = typedArray.getString(PopupCardStyleable.titleAttr)
        val titleView: TextView = ViewCompat.requireViewById(this, ViewIds.popupCardTitle)
        // If getString gives null, the same attribute is tried as a resource id. If neither is
        // present, the layout's own title text stays.
        title?.run(titleView::setText) ?: typedArray.getResourceId(PopupCardStyleable.titleAttr, -1)
            .takeIf { it != -1 }
            ?.let { titleView.setText(it) }

        val imageView: ImageView = ViewCompat.requireViewById(this, ViewIds.popupCardImage)
        val imageScale = typedArray.getInt(PopupCardStyleable.scaleAttr, -1)
        // Only value 0 changes the scale type. The -1 default (unset) and any other value keep the
        // layout's scale type.
        when (imageScale) {
            0 -> imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        }

        val iconId = typedArray.getResourceId(PopupCardStyleable.iconAttr, -1)
        if (iconId != -1) {
            val drawable = DrawableResources.getDrawable(context, iconId)
            imageView.setImageDrawable(drawable)
        }

        // Recycle only after the last read; reading the typed array after this is not allowed.
        typedArray.recycle()
    }
}
