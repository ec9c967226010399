/*
 * Shows a task's web page in a WebView and links that page to the task presenter. The presenter is
 * built by Koin with the task from the fragment arguments, and it drives the view through the
 * listener callbacks by sending the URL to load and error messages to show. The page talks back
 * through a JavaScript object named Android, whose close and taskSuccess calls go straight to the
 * presenter. That bridge is detached once the page requests a URL whose scheme starts with the
 * payment scheme.
 */
package org.nordatra.app.presentation.screens.finishtask.web

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import org.nordatra.app.R
import org.nordatra.app.data.model.Task
import org.nordatra.app.databinding.ActivityJustWebviewBinding
import org.nordatra.base.mvp.BaseMvpFragment
import unnamed.AppWebContract
import unnamed.Logger
import unnamed.TaskMediaPresenter
import unnamed.WebViewListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.argument
import unnamed.viewBinding

class WebTaskFragment : BaseMvpFragment<WebViewListener, TaskMediaPresenter>(), WebViewListener {

    private val binding by viewBinding(ActivityJustWebviewBinding::bind)
    /**
     * The key must match the one newInstance stores the task under.
     */
    private val task by argument<Task>("KEY_ARGS_TASK")
    /**
     * Koin passes the task as a parameter, so the presenter is created for this task and kept
     * across configuration changes.
     */
    override val presenter: TaskMediaPresenter by viewModel { parametersOf(task) }
    private val viewModel: TaskMediaPresenter get() = presenter

    /**
     * If inflation throws, the error is logged, close is called on the presenter, and null is
     * returned so no view is created.
     */
    override fun onCreateView(layoutInflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return try {
            layoutInflater.inflate(R.layout.activity_just_webview, container, false)
        } catch (e: Throwable) {
            Logger.e(e)
            viewModel.close()
            null
        }
    }

    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
    private fun setupWebView() {
        binding?.webView?.settings?.javaScriptEnabled = true
        binding?.webView?.settings?.javaScriptCanOpenWindowsAutomatically = true
        binding?.webView?.settings?.domStorageEnabled = true
        binding?.webView?.settings?.allowFileAccess = false

        // Page scripts reach these methods as window.Android, and they are called on a WebView
        // background thread, not the main thread.
        binding?.webView?.addJavascriptInterface(object {

            @JavascriptInterface
            fun close() = viewModel.close()

            @JavascriptInterface
            fun taskSuccess() = viewModel.loadMediaStatus()
        }, "Android")

        binding?.webView?.webViewClient = object : WebViewClient() {
            // This callback runs off the UI thread, so the removal is posted to the WebView's
            // thread. Returning the super result lets the request load normally.
            override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
                // Detach the JS bridge as soon as a request with this scheme is made
                if (request.url.scheme?.startsWith(AppWebContract.PAYMENT_URL_SCHEME) == true) {
                    view.post { view.removeJavascriptInterface("Android") }
                }
                return super.shouldInterceptRequest(view, request)
            }
        }
    }

    override fun onUrlLoaded(url: String) {
        binding?.webView?.loadUrl(url)
    }

    override fun onError(resId: Int) {
        Toast.makeText(requireContext(), resId, Toast.LENGTH_SHORT).show()
    }

    override fun onLoadingChanged(isLoading: Boolean) {}

    /**
     * The WebView is resumed and paused together with the fragment.
     */
    override fun onResume() {
        super.onResume()
        binding?.webView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding?.webView?.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupWebView runs here because the binding needs the created view.
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setupWebView()
    }

    companion object {

        fun newInstance(task: Task): WebTaskFragment {
            val fragment = WebTaskFragment()
            val bundle = Bundle()
            bundle.putSerializable("KEY_ARGS_TASK", task)
            fragment.arguments = bundle
            return fragment
        }
    }
}
