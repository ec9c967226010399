/*
 * Builds a list adapter delegate that shows PaywallContent items as a row of two buttons and
 * reports the chosen paywall name to a callback. It matches only PaywallContent entries and
 * inflates the binding with the shared inflater provider. Click listeners are wired once per view
 * holder, and button texts are set on every bind. The left button always maps to the first name
 * and the right button to the last.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

object PaywallButtonDelegate {
    fun createPaywallDelegate(onPaywallButtonClicked: (name: String) -> Unit): AdapterDelegate<List<PaywallState>> =
        adapterDelegateViewBinding<PaywallState.PaywallContent, PaywallState, PaywallButtonsBinding>(
            viewBinding = ::inflateBinding,
            on = { item, _, _ -> item is PaywallState.PaywallContent },
            block = bindItem(onPaywallButtonClicked),
            layoutInflater = LayoutInflaterProvider,
        )

    /**
     * attachToParent is false because the list attaches the row itself.
     */
    private fun inflateBinding(layoutInflater: LayoutInflater, parent: ViewGroup) =
        PaywallButtonsBinding.inflate(
            layoutInflater,
            parent,
            false,
        )

    private fun bindItem(onPaywallButtonClicked: (name: String) -> Unit) =
        fun AdapterDelegateViewBindingViewHolder<PaywallState.PaywallContent, PaywallButtonsBinding>.() {
            // Listeners are set when the holder is created and read item at click time, so they
            // follow whichever item is bound later.
            binding.devMenuButton1.setOnClickListener {
                onLeftButtonClick(onPaywallButtonClicked)
            }

            binding.devMenuButton2.setOnClickListener {
                onRightButtonClick(onPaywallButtonClicked)
            }

            bind {
                bindButtons()
            }
        }

    private fun AdapterDelegateViewBindingViewHolder<PaywallState.PaywallContent, PaywallButtonsBinding>.onLeftButtonClick(onPaywallButtonClicked: (name: String) -> Unit) {
        // first() throws if paywallNames is empty.
        onPaywallButtonClicked(item.paywallNames.first())
    }

    private fun AdapterDelegateViewBindingViewHolder<PaywallState.PaywallContent, PaywallButtonsBinding>.onRightButtonClick(onPaywallButtonClicked: (name: String) -> Unit) {
        onPaywallButtonClicked(item.paywallNames.last())
    }

    // The second button is only shown when there is more than one paywall to choose from.
    private fun AdapterDelegateViewBindingViewHolder<PaywallState.PaywallContent, PaywallButtonsBinding>.bindButtons() {
        binding.devMenuButton1.text = item.paywallNames.first()
        // With a single name the second button is INVISIBLE rather than GONE, so it still keeps
        // its space in the row.
        if (item.paywallNames.size > 1) {
            binding.devMenuButton2.visibility = View.VISIBLE
            binding.devMenuButton2.text = item.paywallNames.last()
        } else {
            binding.devMenuButton2.visibility = View.INVISIBLE
        }
    }
}
