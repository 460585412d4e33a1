/*
 * Shows one web page in a WebView, using the title and url that newInstance puts into the
 * fragment's arguments. Both values go into a WebPageViewModel bound to the layout. The chrome
 * client passes load progress to that model, and the model's click event sends the host activity
 * back. Arguments must be set before the view is created, because missing title or url makes
 * requireArguments or requireNotNull throw.
 */
package com.cyrano.sense.web

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.ComponentActivity
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.databinding.WebViewBinding
import app.sharing.WebPageViewModel

@StabilityInferred(parameters = 0)
class WebFragments : Fragment() {
    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = WebViewBinding.inflate(inflater, container, false)
        // Lets the bound layout follow LiveData from the view model for as long as this fragment's
        // view exists.
        binding.setLifecycleOwner(getViewLifecycleOwner())
        val args: Bundle = requireArguments()
        val webPageTitle: String = requireNotNull(args.getString("title"))
        val webPageUrl: String = requireNotNull(args.getString("url"))
        val webPageViewModel = WebPageViewModel(webPageTitle, webPageUrl)
        binding.setWebViewModel(webPageViewModel)
        val webView = binding.webView
        val settings = webView.settings
        settings.setDomStorageEnabled(true)
        settings.setCacheMode(WebSettings.LOAD_DEFAULT)
        settings.setJavaScriptEnabled(true)
        // Render the page dark while the app is in night mode
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Masks uiMode down to its night bits; force-dark is only applied on Q and later, and
            // only when night mode is on.
            if (webView.getResources().getConfiguration()
                    .uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
            )
                settings.setForceDark(WebSettings.FORCE_DARK_ON)
        }
        // A transparent background lets whatever sits behind the WebView show through until the
        // page paints.
        webView.setBackgroundColor(
            ContextCompat.getColor(
                webView.getContext(), android.R.color.transparent
            )
        )
        webView.setWebViewClient(UrlLoadingClient())
        webView.setWebChromeClient(ProgressChromeClient(webPageViewModel))
        // Observes with the fragment itself as owner rather than the view lifecycle owner, and
        // ignores the event's value.
        webPageViewModel.clickEvent.observe(this, Observer { event -> goBack(event) })
        return binding.getRoot()
    }

    /**
     * Does nothing when the fragment is no longer attached, since activity is then null.
     */
    private fun goBack(`object`: Any) {
        val activity: ComponentActivity? = activity
        if (activity != null) {
            activity.onBackPressed()
        }
    }

    class UrlLoadingClient : WebViewClient() {
        // Keeps navigation inside this WebView
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // Loads the requested URL in the same view that asked for it, then returns false.
            view?.loadUrl(request?.getUrl().toString())
            return false
        }
    }

    class ProgressChromeClient(private val webPageViewModel: WebPageViewModel) : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            // WebView reports progress from 0 to 100, and the view model turns that number into
            // its visibility state.
            webPageViewModel.setVisibilityByCount(newProgress)
        }
    }

    companion object Factory {
        @JvmStatic
        fun newInstance(title: String, url: String): WebFragments {
            val args = Bundle()
            args.putString("title", title)
            args.putString("url", url)
            val fragment = WebFragments()
            fragment.setArguments(args)
            return fragment
        }
    }
}
