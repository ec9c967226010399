/*
 * Card that groups its children. On attach, if it holds more than one child, they are moved into a
 * RadioGroup with middle dividers. The divider setting lives in dividerShown; it is saved and
 * restored through a custom saved state and applied to that RadioGroup. The group type sets
 * background color, elevation, corner radius and padding. Methods that touch blocks look only at
 * the last child, and act only when it is a RadioGroup.
 */
package org.nordatra.tenetds.classic

import android.annotation.SuppressLint
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.google.android.material.card.MaterialCardView
import unnamed.Attrs
import unnamed.Colors
import unnamed.Drawables
import unnamed.Styleables
import unnamed.Styles
import unnamed.ThemeStyleables

@SuppressLint("CustomViewStyleable")
class UniversalGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = Attrs.universalGroupStyle,
) : MaterialCardView(context, attrs, defStyleAttr) {

    /**
     * 16 dp in pixels, computed on first use and truncated; for example, 48 px at density 3.
     */
    private val padding: Int by lazy {
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, context.resources.displayMetrics).toInt()
    }
    private val groupRadius: Float by lazy {
        // Resolved from the groupCard style, not from this view's attributes; a missing value
        // gives 0.
        val a = context.obtainStyledAttributes(Styles.groupCard, ThemeStyleables.GroupCard)
        a.getDimensionPixelSize(Styleables.GroupCard_radius, 0).toFloat()
    }
    private val groupElevation: Float by lazy {
        val a = context.obtainStyledAttributes(Styles.groupCard, ThemeStyleables.GroupCard)
        a.getDimensionPixelSize(Styleables.GroupCard_elevation, 0).toFloat()
    }

    /**
     * Stored so that createRadioGroup, which runs later on attach, uses the value set in init.
     */
    private var dividerShown = false

    init {
        strokeWidth = 0

        // At init there is no RadioGroup yet, so setDividerShown here only stores the flag.
        context.obtainStyledAttributes(attrs, Styleables.UniversalGroup, defStyleAttr, -1).also { a ->
            setDividerShown(a.getBoolean(Styleables.UniversalGroup_dividerShown, false))
            // The stored int indexes GroupType.values(), defaulting to OFF; a value out of range
            // throws.
            setGroupType(GroupType.values()[a.getInt(Styleables.UniversalGroup_groupType, GroupType.OFF.ordinal)])
            a.recycle()
        }
    }

    private fun createRadioGroup() =
        RadioGroup(context).apply {
            // Chooses only between the plain divider and none. The inset variant is picked only by
            // setDividerShown.
            dividerDrawable =
                if (dividerShown) ContextCompat.getDrawable(context, Drawables.divider)
                else ContextCompat.getDrawable(context, Drawables.dividerNone)

            showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A single child stays a direct child. For example, three blocks are moved into one
        // RadioGroup that becomes the only child. On later attaches childCount is 1, so no second
        // wrap happens.
        if (childCount > 1) {
            createRadioGroup().also { radioGroup ->
                val children = this.children.toList()
                // The children are removed first because a view can have only one parent, and
                // adding them to the radio group would otherwise fail.
                removeAllViews()
                children.forEach { view -> radioGroup.addView(view) }
                addView(radioGroup)
            }
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // A state that is not a GroupSavedState is passed to super unchanged, and dividers are
        // then set off.
        val svd = state as? GroupSavedState
        val parcelable = svd?.getSuperStateParcelable() ?: state

        super.onRestoreInstanceState(parcelable)
        // Runs after super, so an existing RadioGroup gets its divider drawable reapplied.
        setDividerShown(svd?.getDividerShown() ?: false)
    }

    override fun onSaveInstanceState(): Parcelable? =
        GroupSavedState(super.onSaveInstanceState(), dividerShown)

    /**
     * Unchecks every child of the RadioGroup except the given block; every such child must be a
     * UniversalBlock or the cast throws. Does nothing when the last child is not a RadioGroup.
     */
    fun uncheckOthers(block: UniversalBlock) {
        (this.children.last() as? RadioGroup)?.children?.forEach {
            if (it != block) {
                (it as UniversalBlock).setChecked(false)
            }
        }
    }

    fun setDividerShown(value: Boolean) {
        // The drawable changes only when the last child is a RadioGroup whose first child is a
        // UniversalBlock; otherwise only the flag is stored. With dividers on, the first block
        // decides: a hidden icon gives a full divider, a shown icon an inset one.
        if (childCount > 0) {
            (this.children.last() as? RadioGroup)?.also { radioGroup ->
                (radioGroup.children.firstOrNull() as? UniversalBlock)?.also { block ->
                    radioGroup.dividerDrawable =
                        if (!value) ContextCompat.getDrawable(context, Drawables.dividerNone)
                        else {
                            if (block.isIconHidden()) {
                                ContextCompat.getDrawable(context, Drawables.divider)
                            } else {
                                ContextCompat.getDrawable(context, Drawables.dividerInset)
                            }
                        }
                }
            }
        }
        this.dividerShown = value
    }

    /**
     * When wrapped, counts the RadioGroup's children, so four blocks give 4. A last child that is
     * not a RadioGroup counts as 1, and an empty card counts as 0.
     */
    fun getBlockCount(): Int = if (childCount > 0) (this.children.last() as? RadioGroup)?.childCount ?: 1 else 0

    /**
     * Every colored type uses the group radius and 16 dp padding on all sides, and only BG_LAYER_2
     * is elevated. OFF sets the radius and padding to 0.
     */
    fun setGroupType(groupType: GroupType) {
        when (groupType) {
            GroupType.BG_LAYER_1 -> {
                setCardBackgroundColor(ContextCompat.getColor(context, Colors.backgroundLayer1))
                cardElevation = 0f
                radius = groupRadius
                setContentPadding(padding, padding, padding, padding)
            }

            GroupType.BG_LAYER_2 -> {
                setCardBackgroundColor(ContextCompat.getColor(context, Colors.backgroundLayer2))
                cardElevation = groupElevation
                radius = groupRadius
                setContentPadding(padding, padding, padding, padding)
            }

            GroupType.ORANGE -> {
                setCardBackgroundColor(ContextCompat.getColor(context, Colors.orange))
                cardElevation = 0f
                radius = groupRadius
                setContentPadding(padding, padding, padding, padding)
            }

            GroupType.PURPLE -> {
                setCardBackgroundColor(ContextCompat.getColor(context, Colors.purple))
                cardElevation = 0f
                radius = groupRadius
                setContentPadding(padding, padding, padding, padding)
            }

            GroupType.OFF -> {
                setCardBackgroundColor(ContextCompat.getColor(context, Colors.groupOff))
                cardElevation = 0f
                radius = 0f
                setContentPadding(0, 0, 0, 0)
            }
        }
    }

    enum class GroupType { OFF, BG_LAYER_1, BG_LAYER_2, ORANGE, PURPLE }

    /**
     * Carries the superclass state together with the divider flag.
     */
    private class GroupSavedState(
        private val superStateParcelable: Parcelable?,
        private val dividerShown: Boolean,
    ) : View.BaseSavedState(superStateParcelable) {
        fun getSuperStateParcelable() = superStateParcelable
        fun getDividerShown() = dividerShown

        /**
         * Writes the super state and then the flag as 1 or 0, in the order createFromParcel reads
         * them.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(superStateParcelable, flags)
            out.writeInt(if (dividerShown) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<GroupSavedState> = object : Parcelable.Creator<GroupSavedState> {
                // Reads in write order: the super state with this class's loader, then the int
                // flag, where any non-zero value means true.
                override fun createFromParcel(source: Parcel) = GroupSavedState(
                    source.readParcelable(GroupSavedState::class.java.classLoader),
                    source.readInt() != 0,
                )

                override fun newArray(size: Int) = arrayOfNulls<GroupSavedState?>(size)
            }
        }
    }
}
