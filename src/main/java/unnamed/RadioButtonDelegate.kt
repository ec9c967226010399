package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup

fun createRadioButtonDelegate(
    onRadioButtonClicked: ((Experiment, Int) -> Unit)
): AdapterDelegate<List<PriceState>> {
    return ViewBindingAdapterDelegate(
        viewBindingCreator = { layoutInflater: LayoutInflater, parent: ViewGroup ->
            createViewBinding(layoutInflater, parent)
        },
        isForViewType = { item: Any?, items: List<Any?>, position: Int ->
            item is PriceState.Content
        },
        viewHolderSetUp = { viewHolder: AdapterViewHolder ->
            bindDelegate(
                onRadioButtonClicked = onRadioButtonClicked,
                viewHolder = viewHolder,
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
    viewHolder: AdapterViewHolder,
) {
    // The listener is set once per holder and reads the current item only when a check happens, so
    // it follows rebinding. i is the checked button id, which equals the option index.
    viewHolder.binding.radioGroup.setOnCheckedChangeListener { group: RadioGroup, i: Int ->
        onRadioChecked(onRadioButtonClicked, viewHolder, group, i)
    }
        viewHolder.onBind {
            bindItemText(viewHolder, it)
        }
        // Buttons are built on each attach from the current item's options and selectedIndex.
        viewHolder.onViewAttached {
            bindRadioButtons(viewHolder)
        }
        // Clearing on detach means the next attach starts from an empty group instead of appending
        // duplicate buttons.
        viewHolder.onViewDetached {
            clearRadioButtons(viewHolder)
        }

}

private fun onRadioChecked(
    onRadioButtonClicked: ((Experiment, Int) -> Unit),
    viewHolder: AdapterViewHolder,
    group: RadioGroup,
    i: Int,
) {
    onRadioButtonClicked((viewHolder.getItem<PriceState.Content>()).experiment, i)
}

private fun bindItemText(viewHolder: AdapterViewHolder, list: List<Any?>) {
        viewHolder.binding.title.text = (viewHolder.getItem<PriceState.Content>()).experiment.name
        viewHolder.binding.description.text = (viewHolder.getItem<PriceState.Content>()).experiment.description
}

private fun bindRadioButtons(v: AdapterViewHolder) {
    (v.getItem<PriceState.Content>()).experiment.options.forEachIndexed { index, s ->
        // id кнопки равен индексу варианта и передаётся в onRadioButtonClicked
        val radioButton = RadioButton(v.context).apply {
            text = s
            // This is set before addView, so the group starts with the stored selection checked.
            isChecked = (v.getItem<PriceState.Content>()).selectedIndex == index
            id = index
        }
        v.binding.radioGroup.addView(radioButton)
    }
}

private fun clearRadioButtons(v: AdapterViewHolder) {
    v.binding.radioGroup.removeAllViews()
}
