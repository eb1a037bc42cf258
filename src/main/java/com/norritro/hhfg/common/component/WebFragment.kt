package com.norritro.hhfg.common.component

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import codec.StringDecoder
import com.dreamlin.base.ui.BaseFragment
import com.norritro.hhfg.R
import com.norritro.hhfg.databinding.WebLayoutBinding

/**
 * An in-app web page (the agreement and privacy pages): it shows [TITLE] and loads [URL]; when the page
 * cannot load, it loads [FALLBACK_URL] instead.
 */
class WebFragment : BaseFragment<WebLayoutBinding>() {

    override fun layoutId() = R.layout.web_layout

    override fun onInit() {
        val args = arguments
        val fallback = args?.getString(FALLBACK_URL)
        binding.webTitle.text = args?.getString(TITLE)
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                if (request.isForMainFrame && !fallback.isNullOrEmpty() && request.url.toString() != fallback) {
                    view.loadUrl(fallback)
                }
            }
        }
        binding.webView.loadUrl(args?.getString(URL).orEmpty())
    }

    companion object {
        // the argument keys the callers write: hidden strings, like theirs
        val URL = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val FALLBACK_URL = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val TITLE = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
