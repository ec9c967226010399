/*
 * Runs the child consent step of onboarding: the accept button stays disabled until the consent
 * checkbox is ticked, and accepting saves consent and hands control to the onboarding presenter.
 * onCreateView sets the binding that every later step reads, and onViewCreated then applies window
 * insets, logs the screen and wires the checkbox. The terms string resource is split into a terms
 * part and a policy part. Each part becomes a clickable span that logs a click and opens its legal
 * URL, with a store flag appended to the URL. onStart and onStop reattach and detach the blurred
 * image's underlying view.
 */
package org.nordatra.firstsession.child.presentation.policy

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import org.nordatra.uikit.child.components.buttons.ChildAccentButton
import org.koin.android.ext.android.inject
import unnamed.AppConfig
import unnamed.ChildPolicyBinding
import unnamed.ColorIds
import unnamed.ConsentStore
import unnamed.ContextColors
import unnamed.FamilyFlowPresenter
import unnamed.PolicyAnalytics
import unnamed.StoreInfo
import unnamed.StringIds
import unnamed.ViewInsets
import unnamed.bottomInset
import unnamed.doOnApplyInsets
import unnamed.openLink
import unnamed.topInset

class ChildPolicyFragment : Fragment() {
    /**
     * Set only in onCreateView, so it must not be read before the view exists.
     */
    private lateinit var bindings: ChildPolicyBinding

    private val onboardingFlow: FamilyFlowPresenter by inject()
    private val legalLinks: AppConfig by inject()
    private val consentStore: ConsentStore by inject()
    private val policyAnalytics: PolicyAnalytics by inject()
    private val storeInfo: StoreInfo by inject()

    // region Lifecycle
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bindings = ChildPolicyBinding.inflate(inflater)
        return bindings.root
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyImageTopInset()
        applyButtonBottomInset()

        policyAnalytics.trackScreenShown()

        // The checkbox listener is the only code that enables this button, so consent must be
        // ticked before accepting.
        bindings.acceptButton.isEnabled = false
        bindings.acceptButton.setOnClickListener(::onAcceptClicked)

        bindings.run {
            // Starts visible to match the unchecked checkbox; the listener below toggles it
            // opposite to the accept button.
            showContinueButton()
            // The blurred image renders its blur from topImage, which is attached here and
            // re-attached in onStart.
            blurredImage.setUnderneathView(topImage)
            // A transparent highlight stops a tapped link from showing a coloured selection
            // background.
            terms.setHighlightColor(Color.TRANSPARENT)
            setupTermsText(
                terms,
                StringIds.termsAndPolicy,
                TERMS_LINK_BORDER_KEY, POLICY_LINK_BORDER_KEY,
                ::onTermsClick, ::onPolicyClick
            )
            consentCheckbox.setOnCheckedChangeListener { _, isChecked ->
                acceptButton.isEnabled = isChecked
                if (isChecked) {
                    hideContinueButton()
                } else {
                    showContinueButton()
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Pairs with reattachUnderneathView in onStart.
        bindings.blurredImage.detachUnderneathView()
    }

    override fun onStart() {
        super.onStart()
        bindings.blurredImage.reattachUnderneathView()
    }
    // endregion

    // region Listeners
    private fun onAcceptClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        policyAnalytics.trackAcceptClick()
        // Consent is saved before the presenter is told, so the next step sees the stored
        // acceptance.
        consentStore.savePolicyAccepted()
        onboardingFlow.onPolicyAccepted()
    }

    private fun onContinueClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        // This only logs analytics and does not navigate.
        policyAnalytics.trackContinueClick()
    }
    // endregion

    // region Links
    private fun onPolicyClick() {
        policyAnalytics.trackPolicyClick()
        requireActivity().openLink(buildStoreLink(legalLinks.privacyPolicyUrl()))
    }

    private fun onTermsClick() {
        policyAnalytics.trackTermsClick()
        requireActivity().openLink(buildStoreLink(legalLinks.termsOfUseUrl()))
    }

    /**
     * Appends [SAMSUNG_QUERY] with a flag telling whether the app comes from the Samsung store.
     */
    private fun buildStoreLink(link: String): String {
        // The flag is joined with "&" when the link already has a query, or with "?" otherwise. A
        // link p without "?" gives p?samsung_store=false, and p?a=1 gives
        // p?a=1&samsung_store=true, since the Boolean is written as text.
        return link + (if (link.contains(QUERY_DELIMITER)) "&" else QUERY_DELIMITER) + SAMSUNG_QUERY +
            (storeInfo.store == StoreInfo.StoreType.SAMSUNG)
    }
    // endregion

    // region UI
    private fun applyImageTopInset() {
        val view = bindings.topImage
        // The layout margin is captured once so that each insets pass adds to this base and never
        // piles up; it falls back to 0 for non-margin params.
        val baseTopMargin = (view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
        view.doOnApplyInsets { insets -> applyTopInset(view, baseTopMargin, insets) }
    }

    private fun applyButtonBottomInset() {
        val view = bindings.acceptButton
        val baseBottomMargin = (view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
        view.doOnApplyInsets { insets -> applyBottomInset(view, baseBottomMargin, insets) }
    }

    private fun applyTopInset(view: AppCompatImageView, baseTopMargin: Int, insets: ViewInsets): ViewInsets {
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = baseTopMargin + insets.topInset()
        // The params are reassigned so the view requests a new layout with the changed margin.
        view.layoutParams = params
        return insets
    }

    private fun applyBottomInset(button: ChildAccentButton, baseBottomMargin: Int, insets: ViewInsets): ViewInsets {
        val params = button.layoutParams as ViewGroup.MarginLayoutParams
        params.bottomMargin = baseBottomMargin + insets.bottomInset()
        button.layoutParams = params
        return insets
    }

    private fun showContinueButton() {
        bindings.continueView.apply {
            setOnClickListener(::onContinueClicked)
            visibility = View.VISIBLE
        }
    }

    private fun hideContinueButton() {
        bindings.continueView.apply {
            setOnClickListener(null)
            visibility = View.GONE
        }
    }

    private fun createLinkedText(
        @ColorInt linkColor: Int,
        linkedString: String,
        linkBorderKey: String,
        onClicked: () -> Unit
    ): SpannableString {
        // For "Read [terms_link]Terms[/terms_link]", start is 5 and the closing tag sits at 22, so
        // end is 22 - 10 - 2 = 10. The tag-free text "Read Terms" then gets a span over 5..10,
        // which is "Terms". Start is the first "[" of any kind, so no bracket may come before the
        // opening tag. A missing closing tag makes end negative, and setSpan then throws.
        val startIndex = linkedString.indexOf("[")
        val endIndex = linkedString.indexOf("[/$linkBorderKey]") - linkBorderKey.length - 2

        val spannableString = SpannableString(
            linkedString
                .replace("[$linkBorderKey]", "")
                .replace("[/$linkBorderKey]", "")
        )
        spannableString.setSpan(
            ClickableLinkSpan(onClicked, linkColor),
            startIndex,
            endIndex,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    private fun setupTermsText(
        textView: TextView,
        @StringRes termsAndPolicyRes: Int,
        termsLinkBorderKey: String,
        policyLinkBorderKey: String,
        onTermsClicked: () -> Unit,
        onPolicyClicked: () -> Unit
    ) {
        val targetString = textView.context.getString(termsAndPolicyRes)
        // For "Accept [terms_link]Terms[/terms_link] and [policy_link]Policy[/policy_link]", the
        // split gives "Accept [terms_link]Terms[/terms_link] and" and
        // "[policy_link]Policy[/policy_link]". Without the policy tag, lastIndexOf returns -1 and
        // substring throws.
        val splitIndex = targetString.lastIndexOf("[$policyLinkBorderKey]")
        val termsString = targetString.substring(0, splitIndex).trim()
        val policyString = targetString.substring(splitIndex).trim()
        applyLinkedText(
            textView, termsString, policyString,
            termsLinkBorderKey, policyLinkBorderKey,
            onTermsClicked, onPolicyClicked
        )
    }

    private fun applyLinkedText(
        textView: TextView,
        termsLinkedString: String,
        policyLinkedString: String,
        termsLinkBorderKey: String,
        policyLinkBorderKey: String,
        onTermsClicked: () -> Unit,
        onPolicyClicked: () -> Unit
    ) {
        val linkColor = ContextColors.getColor(textView.context, ColorIds.link)
        // concat keeps both parts' spans and joins them with the single space that trim removed.
        val spannableString = TextUtils.concat(
            createLinkedText(linkColor, termsLinkedString, termsLinkBorderKey, onTermsClicked),
            " ",
            createLinkedText(linkColor, policyLinkedString, policyLinkBorderKey, onPolicyClicked)
        )

        textView.apply {
            isClickable = true
            isFocusable = true
            isFocusableInTouchMode = true
            // LinkMovementMethod routes taps to the ClickableSpans; without it the links would not
            // respond.
            movementMethod = LinkMovementMethod.getInstance()
            text = spannableString
        }
    }
    // endregion

    private class ClickableLinkSpan(private val onClicked: (() -> Unit)?, @ColorInt private val linkColor: Int) : ClickableSpan() {
        override fun onClick(widget: View) {
            onClicked?.invoke()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // The default underline is dropped and the colour resolved from ColorIds.link is used
            // in place of the TextView's link colour.
            ds.isUnderlineText = false
            ds.color = linkColor
        }
    }

    private companion object {
        /**
         * Each key appears in the string resource as an opening [key] and closing [/key] tag
         * around its link text.
         */
        const val TERMS_LINK_BORDER_KEY = "terms_link"
        const val POLICY_LINK_BORDER_KEY = "policy_link"

        const val QUERY_DELIMITER = "?"
        const val SAMSUNG_QUERY = "samsung_store="
    }
}
