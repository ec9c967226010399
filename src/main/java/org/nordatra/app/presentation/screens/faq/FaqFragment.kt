/*
 * Shows a web page in a WebView for the URL passed as a fragment argument, with JavaScript and DOM
 * storage turned on. Page scripts can call close() on the injected "fmk" object, and the system
 * back press takes the same path: both ask the navigator in NavigatorHolder to close all dialogs.
 * The WebView is paused and resumed along with the fragment. Create it through newInstance so that
 * the URL argument exists before the view is built.
 */
package org.nordatra.app.presentation.screens.faq

import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import org.nordatra.app.databinding.FragmentArticleBinding
import org.koin.android.ext.android.get
import unnamed.LayoutIds
import unnamed.NavigatorHolder
import unnamed.setupRootView
import unnamed.stringArgument
import unnamed.viewBinding

class FaqFragment : Fragment(LayoutIds.fragment_article) {

    private val viewBinding: FragmentArticleBinding? by viewBinding(FragmentArticleBinding::bind)
    /**
     * Read from the arguments under EXTRA_URL, which only newInstance puts there.
     */
    private val url: String by stringArgument(EXTRA_URL)

    /**
     * Resolved from Koin on first use. The holder's value can be null, so every caller uses ?. and
     * does nothing when no navigator is attached.
     */
    private val navigationHolder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<NavigatorHolder>()
    }

    override fun onResume() {
        super.onResume()
        viewBinding?.webView?.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.let {
            setupRootView(it.root)
            (it.webView.settings).javaScriptEnabled = true
            (it.webView.settings).domStorageEnabled = true
            it.webView.webViewClient = WebViewClient()
            it.webView.loadUrl(url)
            it.webView.addJavascriptInterface(CloseBridge(), "fmk")
            // The callback is tied to viewLifecycleOwner, so it goes away with the view. It is
            // created enabled, so it takes every back press while the page is shown.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {

                override fun handleOnBackPressed() {
                    navigationHolder.value?.closeAllDialogs()
                }
            })
        }
    }

    override fun onPause() {
        super.onPause()
        viewBinding?.webView?.onPause()
    }

    private inner class CloseBridge {

        /**
         * Page scripts reach this as fmk.close(). It gives the same result as a back press.
         */
        @JavascriptInterface
        fun close() = navigationHolder.value?.closeAllDialogs()

    }

    companion object {

        private const val EXTRA_URL = "EXTRA_URL"

        /**
         * Puts the URL in the bundle that the url delegate reads.
         */
        fun newInstance(url: String): FaqFragment =
            FaqFragment().apply {
                arguments = bundleOf(
                    EXTRA_URL to url
                )
            }
    }
}
