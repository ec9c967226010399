/*
 * Settings sheet for the child profile that shows two toggles, an ID and version label, privacy
 * and terms links, and a video entry. The presenter drives the view through the SettingsView
 * callbacks, and the user's toggle changes go back to the presenter's setters. The link handlers
 * add a store query parameter, then open the page in an external app or, if none resolves, in the
 * in-app web view. The binding exists only while the view does, and every access uses a safe call,
 * so callbacks that arrive without a view do nothing.
 */
package org.nordatra.app.presentation.screens.childsettings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import org.nordatra.app.presentation.screens.web.WebFullActivity
import org.nordatra.base.mvp.BaseMvpFullBottomSheetFragment
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ChildSettingsBinding
import unnamed.ChildSettingsPresenter
import unnamed.FusedLiveStopConfig
import unnamed.LayoutIds
import unnamed.Links
import unnamed.OnboardingPlayer
import unnamed.SettingsView
import unnamed.SheetResources
import unnamed.SheetStyles
import unnamed.StoreInfo
import unnamed.StringResources
import unnamed.ViewIds
import unnamed.isSafeToStart
import unnamed.setSafeOnClickListener

class ChildSettingsFragment : BaseMvpFullBottomSheetFragment<SettingsView, ChildSettingsPresenter>(
    SheetResources.primary,
    SheetStyles.fullBottomSheet,
    SheetResources.secondary
),
    SettingsView {

    /**
     * Set in onContentViewCreated and cleared in onDestroyView; null at any other time.
     */
    private var binding: ChildSettingsBinding? = null
    /**
     * Keeps the last dialog shown so showError can dismiss it before opening the next, leaving at
     * most one visible from here.
     */
    private var errorDialog: FusedLiveStopConfig? = null

    override val presenter: ChildSettingsPresenter by viewModel()

    /**
     * Koin lookups run once on first use, not when the fragment is built.
     */
    private val links: Links by lazy<Links>(LazyThreadSafetyMode.SYNCHRONIZED) { get() }
    private val storeInfo: StoreInfo by lazy<StoreInfo>(LazyThreadSafetyMode.SYNCHRONIZED) { get() }
    private val onboardingPlayer: OnboardingPlayer by lazy<OnboardingPlayer>(LazyThreadSafetyMode.SYNCHRONIZED) { get() }

    override val contentLayoutId: Int get() = LayoutIds.fragmentChildSettings

    override fun setCheckedState(isChecked: Boolean) {
        // The listener is detached before the programmatic change so that setting isChecked does
        // not call presenter.setSoundDisabled back, then it is attached again.
        binding?.soundToggle?.setOnCheckedChangeListener(null)
        binding?.soundToggle?.isChecked = isChecked
        binding?.soundToggle?.setOnCheckedChangeListener { _, isChecked -> presenter.setSoundDisabled(isChecked) }
    }

    override fun setEnabledState(isEnabled: Boolean) {
        binding?.soundToggle?.isEnabled = isEnabled
    }

    override fun showAppVersion(id: String, version: String) {
        binding?.versionView?.text = formatIdAndVersion(id, version)
    }

    override fun setToggleChecked(isChecked: Boolean) {
        // Same detach, set and reattach order as setCheckedState, for the stat toggle and
        // setStatDisabled.
        binding?.statToggle?.setOnCheckedChangeListener(null)
        binding?.statToggle?.isChecked = isChecked
        binding?.statToggle?.setOnCheckedChangeListener { _, isChecked -> presenter.setStatDisabled(isChecked) }
    }

    override fun onContentViewCreated(view: View) {
        binding = ChildSettingsBinding.bind(view)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The checked value is passed unchanged as the disabled flag, so checking the toggle sends
        // true.
        binding?.soundToggle?.setOnCheckedChangeListener { _, availability: Boolean ->
            onFirstToggleChanged(
                availability
            )
        }
        binding?.statToggle?.setOnCheckedChangeListener { _, availability: Boolean ->
            onSecondToggleChanged(
                availability
            )
        }
        binding?.privacyView?.setOnClickListener { onPrivacyClick() }
        binding?.termsView?.setOnClickListener { onTermsClick() }
        // Uses the project's setSafeOnClickListener helper here, while the two links use the plain
        // listener.
        binding?.videoView?.apply { setSafeOnClickListener { onVideoClick() } }

        val inviteButton = view.findViewById<View>(ViewIds.inviteButton)
        val continueButton = view.findViewById<View>(ViewIds.continueButton)
    }

    override fun showError(messageError: String) {
        // Closes the previous error dialog, if any, before the new one replaces it in errorDialog.
        errorDialog?.dismiss()
        val dialog = FusedLiveStopConfig(requireContext())
        dialog.messageView.text = messageError
        dialog.show()
        errorDialog = dialog
    }

    override fun showEmptyState() {
        // Only hides the progress indicator; content visibility is set separately through
        // setVisibleState.
        binding?.progress?.visibility = View.GONE
    }

    override fun showLoading() {
        binding?.progress?.visibility = View.VISIBLE
    }

    override fun setVisibleState(isVisible: Boolean) {
        binding?.contentView?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setToggleEnabled(isEnabled: Boolean) {
        binding?.statToggle?.isEnabled = isEnabled
    }

    private fun formatIdAndVersion(id: String, version: String): String =
        "ID: $id | ${getString(StringResources.versionLabel)} $version"

    @JvmName("storeInfoOf")
    private fun getStoreInfo(): StoreInfo = storeInfo

    @JvmName("linksOf")
    private fun getLinks(): Links = links

    /**
     * Appends a query parameter telling the page whether the app comes from the Samsung store.
     */
    private fun buildStoreUrl(path: String): String {
        val separator = if (path.contains("?")) "&" else "?"
        val isSamsung = getStoreInfo().store == StoreInfo.StoreType.SAMSUNG
        // The Boolean is appended as the text "true" or "false".
        return path + separator + "samsung_store=" + isSamsung
    }

    private fun getPlayer(): OnboardingPlayer = onboardingPlayer

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding with the view so the fragment does not hold views that no longer
        // exist.
        binding = null
    }

    private fun onFirstToggleChanged(availability: Boolean) {
        presenter.setSoundDisabled(availability)
    }

    private fun onSecondToggleChanged(availability: Boolean) {
        presenter.setStatDisabled(availability)
    }

    /**
     * Opens the privacy policy in an external app if one can handle it, otherwise in the in-app web view.
     */
    private fun onPrivacyClick() {
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse(buildStoreUrl(getLinks().privacyUrl()))
        )
        // resolveActivity gives null when no installed app handles the URL, which selects the
        // in-app web view branch.
        val componentName = context?.packageManager?.let(intent::resolveActivity)
        if (componentName != null) {
            // When an app resolves but isSafeToStart returns false, nothing is opened and the web
            // view is not used either.
            if (intent.isSafeToStart(requireContext())) {
                startActivity(intent)
            }
        }
        else {
            // Builds the URL again with the same store parameter for the in-app viewer.
            WebFullActivity.start(
                requireContext(),
                buildStoreUrl(getLinks().privacyUrl())
            )
        }
    }

    /**
     * Opens the terms in an external app if one can handle it, otherwise in the in-app web view.
     */
    private fun onTermsClick() {
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse(buildStoreUrl(getLinks().termsUrl()))
        )
        // Same resolve, check and fallback steps as onPrivacyClick, using the terms URL.
        val componentName = context?.packageManager?.let(intent::resolveActivity)
        if (componentName != null) {
            if (intent.isSafeToStart(requireContext())) {
                startActivity(intent)
            }
        }
        else {
            WebFullActivity.start(
                requireContext(),
                buildStoreUrl(getLinks().termsUrl())
            )
        }
    }

    private fun onVideoClick() {
        // Starts the player resolved from Koin on first use.
        getPlayer().start()
    }

    companion object {
        /**
         * Takes no arguments, so nothing is passed to the fragment here.
         */
        fun newInstance(): ChildSettingsFragment = ChildSettingsFragment()
    }
}
