/*
 * Renders a price group as a RadioGroup with one radio button per label, and reports the index of
 * the chosen button to the callback.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

fun createRadioPriceDelegate(onPriceGroupClicked: (Int) -> Unit) =
    adapterDelegateViewBinding<PriceState.PriceGroupState, PriceState, RadioBinding>(::createBinding) {
    // Each button's id equals its label index, so the id passed on is the index of the checked
    // label.
    binding.radioGroup.setOnCheckedChangeListener { _, id ->
        onPriceGroupClicked(id)
    }
    bind {
        item.labels.forEachIndexed { index, label ->
            val btn = RadioButton(context)
            btn.text = label
            btn.isChecked = item.selectedIndex == index
            btn.id = index
            binding.radioGroup.addView(btn)
        }
    }
    // Buttons are added on every bind, so clearing them here keeps a reused holder from piling up
    // old buttons.
    onViewRecycled {
        binding.radioGroup.removeAllViews()
    }
}

private fun createBinding(layoutInflater: LayoutInflater, parent: ViewGroup) =
    RadioBinding.inflate(layoutInflater, parent, false)
