/*
 * Hosts the insurance-claims Compose UI. After Dagger injection it loads the default shared
 * preferences and builds a nav controller. It subscribes once to the view model's events, then
 * renders the navigation host inside AppTheme. The route classes read and write this activity's
 * claimType, preferences and viewModel, so these act as shared state. Events drive navigation,
 * phone dialing, an email chooser, relaunching FnolActivity with the current claim type, or
 * finishing the activity.
 */
package com.cyrano.insurance.view.fragment

import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.remember
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.compose.rememberNavController
import androidx.preference.PreferenceManager
import app.claims.InsuranceClaimsViewModel
import app.time.dialPhone
import app.time.observeFlow
import app.ui.theme.AppTheme
import com.cyrano.insurance.view.FnolActivity
import dagger.android.AndroidInjection
import javax.inject.Inject

class InsuranceClaimsActivity : ComponentActivity() {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    internal var preferences: SharedPreferences? = null
    /**
     * Stays "AUTO" until ClaimTypeRoute overwrites it.
     */
    var claimType = "AUTO"

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so factory is set before anything reads viewModel.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        preferences = PreferenceManager.getDefaultSharedPreferences(this)

        setContent {
            val navController = rememberNavController()

            // These observers are registered inside setContent within remember, so they are
            // registered once for this composition rather than on every recomposition.
            remember {
            viewModel.phoneCallEvent.observe(this) {
                dialPhone(it)
            }

            viewModel.openClaimsEvent.observe(this) {
                navController.navigate("claims_webview")
            }

            viewModel.reloadEvent.observe(this) {
                val intent = Intent(this, FnolActivity::class.java)
                // The property is read when the event fires, so the intent carries the latest type
                // chosen in ClaimTypeRoute.
                intent.putExtra("claimType", claimType)
                startActivity(intent)
            }

            viewModel.retryDetailsEvent.observe(this) {
                val intent = Intent(this, FnolActivity::class.java)
                intent.putExtra("claimType", claimType)
                startActivity(intent)
            }

            viewModel.backPressedEvent.observe(this) {
                // Nothing left to pop, so leave the activity
                if (!navController.popBackStack()) {
                    finish()
                }
            }

            viewModel.openDetailsEvent.observe(this) { id ->
                navController.navigate("claim_details/$id")
            }

            viewModel.fileNumberClickEvent.observe(this) { fileNumber ->
                val intent = Intent(Intent.ACTION_SENDTO).apply {
                    data = Uri.parse("mailto:")
                    putExtra(Intent.EXTRA_EMAIL, arrayOf("claims@company.example"))
                    putExtra(Intent.EXTRA_SUBJECT, "File Number $fileNumber")
                }
                startActivity(Intent.createChooser(intent, "File Number $fileNumber"))
            }

            // Broadcasts the emitted user id locally as a session-expired notice, then closes the
            // activity.
            viewModel.events.observeFlow(this) { userId ->
                val localBroadcastManager = LocalBroadcastManager.getInstance(this)
                val intent = Intent("insurance_session_expired")
                intent.putExtra("insurance_user_id", userId)
                localBroadcastManager.sendBroadcast(intent)
                finish()
            }
            }

            // ClaimsNavHost returns a composable function, which the trailing parentheses invoke
            // here.
            AppTheme { ClaimsNavHost(navController, this)() }
        }
    }

    /**
     * Created lazily on first access with the injected factory; touching it before injection would
     * throw on the uninitialized lateinit.
     */
    internal val viewModel: InsuranceClaimsViewModel by ViewModelLazy(
        InsuranceClaimsViewModel::class,
        ViewModelStoreProvider(this),
        factoryProducer = { factory }
    )
}
