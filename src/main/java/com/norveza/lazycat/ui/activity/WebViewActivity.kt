/*
 * Gives AbsWebViewActivity its layout, WebView, progress bar and title display, and sets a
 * transparent status bar.
 */
package com.norveza.lazycat.ui.activity

import android.os.Bundle
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.databinding.DataBindingUtil
import com.norveza.lazycat.R
import com.norveza.lazycat.databinding.ActWebviewBinding
import com.norveza.lazycat.util.StatusBarUtil

class WebViewActivity:AbsWebViewActivity() {
    private lateinit var binding: ActWebviewBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setTransparentStatusBar(this, true)
    }

    /**
     * binding is only assigned here, so getWebView, getProgressBar and webTitle throw
     * UninitializedPropertyAccessException if they are called before initView.
     */
    override fun initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.act_webview)
        binding.back.setOnClickListener { finish() }
    }

    override fun getWebView(): WebView = binding.webView

    override fun getProgressBar(): ProgressBar = binding.progress

    /**
     * A null title leaves the TextView showing empty text.
     */
    override fun webTitle(title: String?) {
        binding.title.text = title
    }
}
