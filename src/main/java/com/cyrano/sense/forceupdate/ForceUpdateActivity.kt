/*
 * Shows a full-screen web page asking the user to update the app. It places a WebFragments
 * instance, built from the force-update title and URL strings, into the activity's content area
 * with a fade transition.
 */
package com.cyrano.sense.forceupdate

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.ui.attrs.BaseActivity
import com.cyrano.sense.web.WebFragments
import com.services.onlia.sense.R
import dagger.android.AndroidInjection
import navigation.FragmentNavigator

class ForceUpdateActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_base)
        // This runs only on first creation, because after a configuration change the fragment
        // manager restores the existing fragment and replacing it again would rebuild the page.
        if (savedInstanceState == null) FragmentNavigator.beginReplace(
            supportFragmentManager,
            WebFragments.newInstance(
                getString(R.string.force_update_title),
                getString(R.string.url_force_update)
            ),
            tag = "fragment_force_update_tag",
            contentId = android.R.id.content
        ).setCustomAnimations(R.anim.fragment_fade_in, R.anim.fragment_fade_out).commit()
    }
}
