/*
 * Builds a RecyclerView adapter delegate for PaywallState.Text items within a list of
 * PaywallState. It inflates a TextItemBinding for each new view holder, and on each bind it puts
 * the item's text into that binding's textView. LayoutInflaterProvider supplies the inflater from
 * the parent view's context.
 */
@file:JvmName("TextItemDelegate")

package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

fun createDelegate(): AdapterDelegate<List<PaywallState>> =
    adapterDelegateViewBinding<PaywallState.Text, PaywallState, TextItemBinding>(
        viewBinding = ::inflateBinding,
        on = { item, _, _ -> item is PaywallState.Text },
        block = ::configureBinding,
        layoutInflater = LayoutInflaterProvider
    )

/**
 * attachToParent is false because RecyclerView attaches item views itself.
 */
private fun inflateBinding(layoutInflater: LayoutInflater, parent: ViewGroup): TextItemBinding =
    TextItemBinding.inflate(layoutInflater, parent, false)

private fun configureBinding(adapterDelegateViewBinding: AdapterDelegateViewBindingViewHolder<PaywallState.Text, TextItemBinding>) {
    // Registers the bind callback once per view holder; it then runs on every bind.
    adapterDelegateViewBinding.bind { bindText(adapterDelegateViewBinding, it) }
}

private fun bindText(
    viewHolder: AdapterDelegateViewBindingViewHolder<PaywallState.Text, TextItemBinding>,
    items: List<Any>
) {
    // The cast holds because the on predicate routes only Text items here. Payloads are ignored,
    // so every bind resets the whole text.
    viewHolder.binding.textView.setText((viewHolder.item as PaywallState.Text).text)
}

object LayoutInflaterProvider : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)
}
