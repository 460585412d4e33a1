/*
 * Hosts a WebFragments built from title and url extras, putting it into the content container with
 * fade animations. start only writes those extras into an Intent the caller supplies; the caller
 * still has to launch it.
 */
package com.cyrano.sense.web

import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.navigation3.FragmentNavigator2
import app.ui.attrs.BaseActivity
import com.services.onlia.sense.R
import dagger.android.AndroidInjection

@StabilityInferred(parameters = 0)
class WebViewActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that dependencies are ready for the base
        // activity's own setup.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_base)
        // Either extra being missing throws here, so the Intent must have been filled in by start.
        val fragment = WebFragments.newInstance(
            requireNotNull(getIntent().getStringExtra(EXTRA_TITLE)),
            requireNotNull(getIntent().getStringExtra(EXTRA_URL))
        )
        // Replaces whatever is in android.R.id.content with the web fragment, tagged
        // FRAGMENT_WEB_TAG.
        FragmentNavigator2.beginReplace(
            getSupportFragmentManager(),
            fragment,
            FRAGMENT_WEB_TAG,
            android.R.id.content
        )
            .setCustomAnimations(R.anim.fragment_fade_in, R.anim.fragment_fade_out)
            .commit()
    }

    companion object {
        private const val EXTRA_TITLE = "extra_title"
        private const val EXTRA_URL = "extra_url"
        private const val FRAGMENT_WEB_TAG = "fragment_web_tag"
        @JvmStatic
        fun start(intent: Intent, title: String, url: String) {
            intent.putExtra(EXTRA_TITLE, title)
            intent.putExtra(EXTRA_URL, url)
        }
    }
}
