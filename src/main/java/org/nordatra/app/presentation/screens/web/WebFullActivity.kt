package org.nordatra.app.presentation.screens.web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import org.nordatra.app.databinding.ActivityJustWebviewBinding

/** A page of the web shown full screen inside the app. */
class WebFullActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityJustWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        intent.getStringExtra(EXTRA_TITLE)?.let { title = it }
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.loadUrl(intent.getStringExtra(EXTRA_URL).orEmpty())
    }

    companion object {
        private const val EXTRA_URL = "url"
        private const val EXTRA_TITLE = "title"

        fun intent(context: Context, url: String, title: String? = null): Intent =
            Intent(context, WebFullActivity::class.java).putExtra(EXTRA_URL, url).putExtra(EXTRA_TITLE, title)

        fun start(context: Context, url: String, title: String? = null) {
            context.startActivity(intent(context, url, title))
        }
    }
}
