/*
 * Hosts a web task page in a WebView that keeps the screen on, opened through start or
 * startForResult. Page scripts call a bridge named "Android": close() just finishes, while
 * taskSuccess() sets RESULT_OK first, so a startForResult caller can tell success apart from the
 * default canceled result. When a request with the restricted scheme is intercepted, a volatile
 * flag turns off both bridge methods at once, and the interface itself is removed on the UI
 * thread. onCreate must set binding before initWebView, because every WebView call goes through
 * binding?.
 */
package org.nordatra.app.presentation.screens.finishtask

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import unnamed.ActivityWebTaskBinding
import unnamed.UrlSchemes

class WebTaskActivity : AppCompatActivity() {

    companion object {

        private const val EXTRA_URL = "EXTRA_URL"

        fun start(context: Context, url: String) {
            val intent = Intent(context, WebTaskActivity::class.java)
            intent.putExtra(EXTRA_URL, url)
            context.startActivity(intent)
        }

        /**
         * The result comes back to the fragment's onActivityResult under requestCode.
         */
        fun startForResult(context: Context, fragment: Fragment, requestCode: Int, url: String) {
            val intent = Intent(context, WebTaskActivity::class.java)
            intent.putExtra(EXTRA_URL, url)
            fragment.startActivityForResult(intent, requestCode)
        }

    }

    private var binding: ActivityWebTaskBinding? = null

    @Volatile
    private var bridgeRemoved = false

    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
    private fun initWebView() {
        binding?.webView?.settings?.javaScriptEnabled = true
        binding?.webView?.settings?.javaScriptCanOpenWindowsAutomatically = true
        binding?.webView?.settings?.domStorageEnabled = true
        binding?.webView?.settings?.allowFileAccess = false

        binding?.webView?.addJavascriptInterface(object {

            @JavascriptInterface
            fun close() {
                // This covers calls that arrive before the posted removeJavascriptInterface has
                // run.
                if (bridgeRemoved) return
                finish()
            }

            @JavascriptInterface
            fun taskSuccess() {
                if (bridgeRemoved) return
                finishWithSuccess()
            }
        }, "Android")
        binding?.webView?.webViewClient = object : WebViewClient() {
            // WebView calls this for each resource request on a thread other than the UI thread,
            // so the removal is posted with runOnUiThread. Returning the super result lets each
            // load go ahead unchanged.
            override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
                // Stop exposing the bridge to pages loaded with this scheme
                if (request.url.scheme.equals(UrlSchemes.restricted, ignoreCase = false)) {
                    bridgeRemoved = true
                    runOnUiThread { binding?.webView?.removeJavascriptInterface("Android") }
                }
                return super.shouldInterceptRequest(view, request)
            }
        }
    }

    /**
     * Public, so it can also be called without the bridge.
     */
    fun finishWithSuccess() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewBinding = ActivityWebTaskBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        binding = viewBinding

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        initWebView()
        // When the extra is missing, an empty string is loaded.
        val url = intent.getStringExtra(EXTRA_URL) ?: ""
        binding?.webView?.loadUrl(url)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing true also removes the cache files on disk before the WebView is destroyed.
        binding?.webView?.clearCache(true)
        binding?.webView?.destroy()
    }

    override fun onPause() {
        super.onPause()
        binding?.webView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding?.webView?.onResume()
    }

}
