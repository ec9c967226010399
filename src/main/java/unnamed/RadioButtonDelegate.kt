/*
 * Builds an adapter delegate that renders PriceState.Content items as an experiment's name, its
 * experimentId and a radio group with one button per entry in groups. Choosing a button reports
 * the bound experiment and the button's index through onRadioButtonClicked. Text is set on every
 * bind. The buttons are created when the view attaches and removed when it detaches, so the group
 * matches the item bound at attach time.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

fun createRadioButtonDelegate(
    onRadioButtonClicked: ((Experiment, Int) -> Unit)
): AdapterDelegate<List<PriceState>> {
    return adapterDelegateViewBinding<PriceState.Content, PriceState, RadioButtonBinding>(
        viewBinding = { layoutInflater: LayoutInflater, parent: ViewGroup ->
            createViewBinding(layoutInflater, parent)
        },
        on = { item: PriceState, items: List<PriceState>, position: Int ->
            item is PriceState.Content
        },
        block = {
            bindDelegate(
                onRadioButtonClicked = onRadioButtonClicked,
                viewHolder = this,
            )
        },
        layoutInflater = { parent ->
            LayoutInflater.from(parent.context) }
    )
}


private fun createViewBinding(layoutInflater: LayoutInflater, parent: ViewGroup): RadioButtonBinding{
   return RadioButtonBinding.inflate(layoutInflater, parent, false)
}

private fun bindDelegate(
    onRadioButtonClicked: ((Experiment, Int) -> Unit),
    viewHolder: AdapterDelegateViewBindingViewHolder<PriceState.Content, RadioButtonBinding>,
) {
    // The listener is set once per view holder but reads viewHolder.item when a check happens, so
    // it always reports the currently bound experiment. The id it passes equals the group index
    // assigned in bindRadioButtons.
    viewHolder.binding.radioGroup.setOnCheckedChangeListener { group: RadioGroup, i: Int ->
        onRadioChecked(onRadioButtonClicked, viewHolder, group, i)
    }
        viewHolder.bind {
            bindItemText(viewHolder, it)
        }
        // Buttons are built on attach rather than in bind. Without the matching clear on detach,
        // each reattach would append another full set of buttons to the same group.
        viewHolder.onViewAttachedToWindow {
            bindRadioButtons(viewHolder)
        }
        viewHolder.onViewDetachedFromWindow {
            clearRadioButtons(viewHolder)
        }

}

private fun onRadioChecked(
    onRadioButtonClicked: ((Experiment, Int) -> Unit),
    viewHolder: AdapterDelegateViewBindingViewHolder<PriceState.Content, RadioButtonBinding>,
    group: RadioGroup,
    i: Int,
) {
    onRadioButtonClicked(viewHolder.item.experiment, i)
}

private fun bindItemText(viewHolder: AdapterDelegateViewBindingViewHolder<PriceState.Content, RadioButtonBinding>, list: List<Any?>) {
        viewHolder.binding.title.text = viewHolder.item.experiment.name
        viewHolder.binding.description.text = viewHolder.item.experiment.experimentId
}

private fun bindRadioButtons(v: AdapterDelegateViewBindingViewHolder<PriceState.Content, RadioButtonBinding>) {
    v.item.experiment.groups.forEachIndexed { index, s ->
        // id кнопки равен индексу варианта и передаётся в onRadioButtonClicked
        val radioButton = RadioButton(v.context).apply {
            text = s
            // Only the button whose index matches selectedIndex starts checked. A selectedIndex
            // outside the groups range leaves all buttons unchecked.
            isChecked = v.item.selectedIndex == index
            id = index
        }
        v.binding.radioGroup.addView(radioButton)
    }
}

private fun clearRadioButtons(v: AdapterDelegateViewBindingViewHolder<PriceState.Content, RadioButtonBinding>) {
    v.binding.radioGroup.removeAllViews()
}
