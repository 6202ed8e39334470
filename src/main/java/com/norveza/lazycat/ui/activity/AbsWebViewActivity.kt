/*
 * Base activity for pages shown in a WebView. onCreate calls the subclass's initView first and
 * only then uses the views the subclass returns. It enables JavaScript on the WebView, sends load
 * progress to the ProgressBar and sends titles to webTitle. getWebView and getProgressBar are also
 * called on every progress callback, so they must keep returning the same views.
 */
package com.norveza.lazycat.ui.activity

import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity

/**
 * Loads the intent's "URL" extra. The title shown is the "title" extra, or the page's own title
 * when that extra is absent.
 */
abstract class AbsWebViewActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        val title = intent.getStringExtra("title")
        webTitle(title)
        getWebView().settings.javaScriptEnabled = true
        // With a WebViewClient set, links load inside this WebView instead of being handed to
        // another app.
        getWebView().webViewClient = WebViewClient()
        getWebView().webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                getProgressBar().progress = newProgress
                // The bar stays visible while loading: at 60 it is shown, and at 100 it is gone.
                getProgressBar().visibility = if (newProgress < 100) View.VISIBLE else View.GONE
            }

            override fun onReceivedTitle(view: WebView, pageTitle: String?) {
                if (title == null) webTitle(pageTitle)
            }
        }
        // Without a "URL" extra the WebView stays empty.
        intent.getStringExtra("URL")?.let { getWebView().loadUrl(it) }
    }

    abstract fun initView()

    abstract fun getWebView(): WebView

    abstract fun getProgressBar(): ProgressBar

    abstract fun webTitle(title: String?)
}
