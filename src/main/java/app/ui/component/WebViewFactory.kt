/*
 * Creates the WebView for AppWebView with JavaScript, DOM storage and default caching enabled,
 * keeping link navigation inside the view.
 */
package app.ui.component

import android.content.Context
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

internal class WebViewFactory : (Context) -> WebView {
    override fun invoke(context: Context): WebView {
        return WebView(context).apply {
            settings.apply {
                domStorageEnabled = true
                cacheMode = WebSettings.LOAD_DEFAULT
                javaScriptEnabled = true
            }
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                    // Returning false lets the WebView load the requested url itself instead of
                    // handing it to another app.
                    return false
                }
            }
        }
    }

    companion object {
        /**
         * One shared factory object, but each invoke still creates a new WebView.
         */
        val instance = WebViewFactory()
    }
}
