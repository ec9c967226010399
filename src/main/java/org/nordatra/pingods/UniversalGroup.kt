/*
 * Renders a card-style container whose background colour, elevation, corner radius and padding
 * follow one of three group types read from XML or set in code. When it is first attached with
 * more than one child, it moves all children into a single RadioGroup with middle dividers, and
 * later calls treat that RadioGroup as its one child. The divider flag is kept in a field, applied
 * to that RadioGroup whenever it changes, and saved and restored with the view state.
 * uncheckOthers walks the RadioGroup's children so that only one block stays checked.
 */
package org.nordatra.pingods

import android.annotation.SuppressLint
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioGroup
import androidx.annotation.AttrRes
import com.google.android.material.card.MaterialCardView
import unnamed.AttrRefs
import unnamed.ColorIds
import unnamed.ContextResources
import unnamed.DrawableIds
import unnamed.ResourceIds
import unnamed.StyleIds
import unnamed.Styleables
import unnamed.ViewGroupChildren

@SuppressLint("CustomViewStyleable")
class UniversalGroup @JvmOverloads constructor(context: Context,
                                               attrs: AttributeSet? = null,
                                               @AttrRes defStyleAttr: Int = StyleIds.DEFAULT_STYLE_ATTR
) : MaterialCardView(context, attrs, defStyleAttr) {

    enum class GroupType {
        OFF, BG_LAYER_1, BG_LAYER_2
    }

    /**
     * 16 dp in pixels for the current density, so 32 px at density 2.0; it is used on all four
     * sides for both layer types.
     */
    private val padding by lazy {
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            16f,
            context.resources.displayMetrics
        ).toInt()
    }

    private val groupRadius by lazy {
        val a = context.obtainStyledAttributes(AttrRefs.groupStyle, ResourceIds.groupDimensionAttrs)
        a.getDimensionPixelSize(Styleables.groupRadius, 0).toFloat()
    }

    private val groupElevation by lazy {
        context.obtainStyledAttributes(
            AttrRefs.groupStyle,
            ResourceIds.groupDimensionAttrs
        ).getDimensionPixelSize(Styleables.groupElevation, 0).toFloat()
    }

    /**
     * The field is stored even when there is no RadioGroup yet, so that createRadioGroup can pick
     * the right divider when wrapping happens later on attach.
     */
    var dividerShown: Boolean = false
    set(value) {
        // Before wrapping, or when there is only one child, the first child is not a RadioGroup
        // and only the field changes.
        if (childCount > 0) {
            val first = ViewGroupChildren.childrenOf(this).first()
            if (first is RadioGroup)
                first.dividerDrawable = if (value) ContextResources.getDrawable(context, DrawableIds.dividerVisible)
                else ContextResources.getDrawable(context, DrawableIds.dividerHidden)
        }
        field = value
    }

    init {
        strokeWidth = 0
        // The XML int indexes GroupType by ordinal, so 2 selects BG_LAYER_2, and a value outside
        // 0..2 throws ArrayIndexOutOfBoundsException.
        val a = context.obtainStyledAttributes(attrs, Styleables.universalGroup, defStyleAttr, -1)
        dividerShown = a.getBoolean(Styleables.universalGroupDividerShown, false)
        setGroupType(GroupType.values()[a.getInt(Styleables.universalGroupType, GroupType.OFF.ordinal)])
        a.recycle()
    }

    fun setGroupType(groupType: GroupType) {
        when (groupType) {
            // OFF clears padding, radius and elevation, so the content sits flush inside the card.
            GroupType.OFF -> {
                setCardBackgroundColor(ContextResources.getColor(context, ColorIds.groupBackgroundOff))
                cardElevation = 0f
                radius = 0f
                setContentPadding(0, 0, 0, 0)
            }
            // Layer 1 is flat but rounded and padded, and only layer 2 adds elevation.
            GroupType.BG_LAYER_1 -> {
                setCardBackgroundColor(ContextResources.getColor(context, ColorIds.groupBackgroundLayer1))
                cardElevation = 0f
                radius = groupRadius
                setContentPadding(padding, padding, padding, padding)
            }
            GroupType.BG_LAYER_2 -> {
                setCardBackgroundColor(ContextResources.getColor(context, ColorIds.groupBackgroundLayer2))
                cardElevation = groupElevation
                radius = groupRadius
                setContentPadding(padding, padding, padding, padding)
            }
        }
    }

    // A single child counts as one block; a wrapping RadioGroup counts its own children
    val blockCount: Int
        get() = if (childCount > 0) {
            val first = ViewGroupChildren.childrenOf(this).first()
            if (first is RadioGroup) first.childCount else 1
        } else 0

    /**
     * Carries the superclass state together with the divider flag across configuration changes.
     */
    private class SavedState : View.BaseSavedState {

        val parcelable: Parcelable?
        val dividerShown: Boolean

        constructor(parcelable: Parcelable?, dividerShown: Boolean) : super(parcelable) {
            this.parcelable = parcelable
            this.dividerShown = dividerShown
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The parent state is written first and the flag as an int second, and
            // createFromParcel must read them back in that same order.
            dest.writeParcelable(parcelable, flags)
            dest.writeInt(if (dividerShown) 1 else 0)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {

                override fun createFromParcel(source: Parcel): SavedState {
                    return SavedState(
                        source.readParcelable(SavedState::class.java.classLoader),
                        source.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    @SuppressLint("ResourceType")
    private fun createRadioGroup() = RadioGroup(context).apply {
        dividerDrawable = if (dividerShown) ContextResources.getDrawable(context, DrawableIds.dividerVisible)
        else ContextResources.getDrawable(context, DrawableIds.dividerHidden)
        // Dividers are drawn only between children, never before the first or after the last.
        showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Several children get moved into one RadioGroup
        if (childCount <= 1) return
        createRadioGroup().also { radioGroup ->
            val views = ViewGroupChildren.childrenOf(this).toList()
            removeAllViews()
            views.forEach {
                radioGroup.addView(it)
            }
            addView(radioGroup)
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        val ss = state as? SavedState
        // Foreign state is passed through unchanged, and the divider flag then falls back to
        // false.
        super.onRestoreInstanceState(ss?.parcelable ?: state)
        dividerShown = ss?.dividerShown ?: false
    }

    override fun onSaveInstanceState(): Parcelable? {
        return SavedState(super.onSaveInstanceState(), dividerShown)
    }

    /**
     * The group must have at least one child, because first() throws on an empty sequence, and
     * every child of the wrapping RadioGroup must be a UniversalBlock. With a single unwrapped
     * child, nothing is changed.
     */
    fun uncheckOthers(block: UniversalBlock) {
        val first = ViewGroupChildren.childrenOf(this).first()
        if (first is RadioGroup) {
            ViewGroupChildren.childrenOf(first).forEach {
                if (it != block) (it as UniversalBlock).setChecked(false)
            }
        }
    }
}
