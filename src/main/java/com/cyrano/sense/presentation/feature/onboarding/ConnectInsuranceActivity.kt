/*
 * Hosts the Compose insurance-policy screen and turns the three navigation events from its view
 * model into activity transitions. The events either return to the main activity, open the
 * get-quote web page, or reopen the insurance connect screen above a fresh main activity.
 * Dependencies are injected before anything reads them.
 */
package com.cyrano.sense.presentation.feature.onboarding

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import app.auth.ui.NavigationViewModel
import app.glide.UrlLauncher
import app.injection.Screen
import app.navigation.NavigationEventBus
import app.ui.theme.AppTheme
import com.cyrano.sense.main.MainActivity
import com.cyrano.sense.presentation.NonBottomBarActivity
import com.cyrano.sense.presentation.NonBottomBarActivityDest
import com.services.onlia.sense.R
import dagger.android.AndroidInjection
import javax.inject.Inject
import onboarding.ConnectInsurancePolicyScreen

class ConnectInsuranceActivity : ComponentActivity() {

    @Inject
    lateinit var factory: ViewModelProvider.Factory
    private val viewModel: NavigationViewModel by viewModels { factory }

    @Inject
    lateinit var cyranoSenseNavigator: NavigationEventBus

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must run before super.onCreate so factory and cyranoSenseNavigator are set before
        // anything reads them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                ConnectInsurancePolicyScreen(viewModel)
            }
        }
        // The observers are tied to this activity's lifecycle, so events stop being delivered once
        // it is destroyed.
        viewModel.backScreen.observe(this, ::onHomeRequested)
        viewModel.nextScreen.observe(this, ::onGetQuoteRequested)
        viewModel.homeScreen.observe(this, ::navigateToNonBottomBar)
    }

    /**
     * Back does not pop to a previous screen. It restarts the main activity as the only task root.
     */
    private fun onHomeRequested(data: Unit) {
        navigateToMain()
    }

    private fun onGetQuoteRequested(data: Unit) {
        // This activity stays open behind the launched page, so returning from the browser lands
        // back on this screen.
        UrlLauncher.openUrl(this, getString(R.string.get_quote_url))
    }

    private fun navigateToMain() {
        val intent = Intent(this, MainActivity::class.java)
        // NEW_TASK together with CLEAR_TASK discards the existing back stack, so main becomes the
        // sole root before this activity finishes.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }

    /**
     * Main is started first so it sits beneath NonBottomBarActivity, which receives
     * Insurance(Screen.CONNECT) as its target destination under the extra key.
     */
    private fun navigateToNonBottomBar(data: Unit) {
        navigateToMain()
        val bundle = bundleOf(
            "non_tabbed_activity_navigate_to_fragment" to NonBottomBarActivityDest.Insurance(Screen.CONNECT)
        )
        val intent = Intent(this, NonBottomBarActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
        finish()
    }
}
