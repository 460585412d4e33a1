/*
 * Handles taps on app notifications and incoming deep links without showing any UI of its own.
 * launch only writes the target screen, bundle and analytics tag into a caller-built intent;
 * onCreate reads them back, has HomeViewModel navigate or process the deep link, records the
 * event, starts the launcher activity when the task is otherwise empty, and finishes.
 */
package com.cyrano.sense.pushnotifications

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import app.ui.attrs.BaseActivity
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import dagger.android.AndroidInjection
import app.factory.shared.HomeViewModel
import javax.inject.Inject
import app.di.singleton.Router

class NotificationActivity : BaseActivity() {

    private val viewModel by viewModels<HomeViewModel>(factoryProducer = { viewModelFactory })

    companion object {

        @JvmStatic
        @JvmOverloads
        fun launch(intent: Intent,
                   targetScreen: Router.TargetScreen,
                   bundle: Bundle? = null,
                   analyticsEvent: String? = null) {
            // Fills the given intent but does not start it; the caller must.
            with(intent) {
                putExtra("arg_target_screen", targetScreen)
                putExtra("arg_bundle", bundle)
                putExtra("arg_analytics_event", analyticsEvent)
            }
        }
    }

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject lateinit var firebaseDynamicLinks: FirebaseDynamicLinks

    override fun onCreate(bundle: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(bundle)

        // A missing or mistyped extra becomes null and routes to the deep-link branch; with no
        // intent data either, nothing is navigated.
        val targetScreen = intent.getSerializableExtra("arg_target_screen") as? Router.TargetScreen
        val extras = intent.getBundleExtra("arg_bundle")
        val trackingEvent = intent.getStringExtra("arg_analytics_event")

        if(targetScreen == null) {
            intent.data?.let {
                viewModel.onDeepLink(it.toString())
                firebaseDynamicLinks.getDynamicLink(intent)
            }
        } else {
            viewModel.onNavigate(targetScreen, extras)
        }

        trackingEvent?.let {
            viewModel.trackEvent(trackingEvent)
        }

        // When this is the only activity in its task, the app's launch intent is started so the
        // user still lands in the app after finish.
        if(isTaskRoot) {
            packageManager.getLaunchIntentForPackage(packageName)?.let {
                startActivity(it.apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                })
            }
        }

        finish()
    }
}
