/*
 * Builds its two halves in code, each with zero width and weight 1, so they split the width
 * evenly. The isSwitched setter keeps exactly one half selected, so styles keyed on the selected
 * state show which side is active.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/** Two-sided switch of the pedometer: today (left) or the week (right, [isSwitched]). */
class StepsToggle @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val left = TextView(context).apply { setText(R.string.pedometer_today) }
    private val right = TextView(context).apply { setText(R.string.pedometer_week) }

    var isSwitched: Boolean = false
        set(value) {
            field = value
            left.isSelected = !value
            right.isSelected = value
        }

    init {
        listOf(left, right).forEach { addView(it, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)) }
        // Assigning runs the setter, so the left half starts selected; the field's initial value
        // alone would leave both unselected.
        isSwitched = false
    }

    /**
     * Clicks do not change isSwitched; the listener must set it.
     */
    fun setLeftOnClickListener(listener: View.OnClickListener) = left.setOnClickListener(listener)

    fun setRightOnClickListener(listener: View.OnClickListener) = right.setOnClickListener(listener)
}
