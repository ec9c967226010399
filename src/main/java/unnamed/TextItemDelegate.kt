@file:JvmName("TextItemDelegate")

package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * This delegate claims only PaywallState.Text items; its position and list arguments are ignored.
 */
fun createDelegate(): AdapterDelegate<List<PaywallState>> =
    ViewBindingAdapterDelegate(
        ::inflateBinding,
        { item, _, _ -> item is PaywallState.Text },
        ::configureBinding,
        LayoutInflaterProvider
    )

/**
 * attachToParent is false because the list adds the view itself.
 */
private fun inflateBinding(layoutInflater: LayoutInflater, parent: ViewGroup): TextItemBinding =
    TextItemBinding.inflate(layoutInflater, parent, false)

private fun configureBinding(adapterDelegateViewBinding: AdapterViewHolder<TextItemBinding, PaywallState>) {
    adapterDelegateViewBinding.bind { bindText(adapterDelegateViewBinding, it) }
}

private fun bindText(
    viewHolder: AdapterViewHolder<TextItemBinding, PaywallState>,
    items: List<Any>
) {
    // The cast holds because only Text items reach this delegate. The payload list is unused.
    viewHolder.binding.textView.setText((viewHolder.item as PaywallState.Text).text)
}

object LayoutInflaterProvider : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)
}
