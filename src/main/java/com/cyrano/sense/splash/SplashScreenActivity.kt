/*
 * Runs the launch screen: it hides the system bars, installs the platform security provider
 * asynchronously, and hands the launching intent to the join-group model, which decides where to
 * go. The activity only reacts to model events: the main, login and email-verification paths
 * finish the splash, while the forced-update dialog and store paths keep it open. An install
 * failure forwards the intent at once, and onProviderReady sets the Usabilla theme before
 * forwarding it the same way.
 */
package com.cyrano.sense.splash

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowInsets
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.security.ProviderInstaller
import com.cyrano.sense.account.PendingEmailVerificationActivity
import com.cyrano.sense.main.MainActivity
import com.cyrano.sense.presentation.feature.LoginActivity
import com.services.onlia.sense.R
import com.usabilla.sdk.ubform.Usabilla
import com.usabilla.sdk.ubform.sdk.form.model.UsabillaTheme
import dagger.android.AndroidInjection
import app.databinding.ActivitySplashBinding
import app.glide.DialogUtils
import app.resources.ProviderInstallHost
import app.ui.attrs.BaseActivity
import joingroup.JoinGroupViewModel
import javax.inject.Inject

class SplashScreenActivity : BaseActivity(), ProviderInstallHost {

    /**
     * Filled by AndroidInjection.inject in onCreate, which runs before the model delegate below
     * first reads it.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory
    /**
     * Created lazily on first access, which is the observer setup in onCreate after injection.
     */
    private val viewModel: JoinGroupViewModel by viewModels { factory }
    private lateinit var binding: ActivitySplashBinding

    private fun showForceUpdateDialog() {
        DialogUtils.showConfirmDialog(
            this,
            R.string.force_update_dialog_title,
            R.string.force_update_dialog_subtitle,
            R.string.force_update_dialog_update_button,
            false,
            object : DialogUtils.SimpleCallback {
                override fun onConfirm() {
                    // The dialog is not cancellable, so confirming is the only way out; the model
                    // then raises openStoreEvent, which opens the store.
                    viewModel.openStore()
                }
            }
        )
    }

    /**
     * A blank id starts main without extras. A non-blank one such as "42" is added as groupId and
     * sets CLEAR_TOP, replacing any other flags. The splash finishes in both cases.
     */
    private fun startMainScreen(id: String) {
        val intent = Intent(this, MainActivity::class.java)

        id.takeIf { it.isNotBlank() } ?.let {
            intent.putExtra("groupId", it)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }

        startActivity(intent)
        finish()
    }

    /**
     * Tries the store app link for this package first, and if no activity can handle it, opens the
     * web address from resources instead.
     */
    private fun openStore() {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${packageName}")))
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.url_force_update))))
        }
    }

    private fun openEmailVerification() {
        startActivity(Intent(this, PendingEmailVerificationActivity::class.java))
        finish()
    }

    private fun openLogin() {
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }

    /**
     * Forwards the activity's own launch intent, the same one the install-failure path sends.
     */
    override fun onProviderReady() {
        Usabilla.setTheme(UsabillaTheme())
        viewModel.onDeepLinkReceived(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must precede super.onCreate and any model access, because the viewModels
        // factory is the injected field.
        AndroidInjection.inject(this)
        // Window features have to be requested before content is set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Each model event maps to one navigation path.
        viewModel.messageEvent.observe(this, ::startMainScreen)
        viewModel.openLoginEvent.observeEvent(this) { openLogin() }
        viewModel.openEmailVerificationEvent.observeEvent(this) { openEmailVerification() }
        viewModel.forceUpdateDialog.observeEvent(this) { showForceUpdateDialog() }
        viewModel.openStoreEvent.observeEvent(this) { openStore() }

        // API 30 and newer hide the status and navigation bars through the insets controller, and
        // older versions set the legacy visibility flags on the decor view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.hide(WindowInsets.Type.statusBars())
            window.insetsController?.hide(WindowInsets.Type.navigationBars())
        } else {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
        }

        // Runs asynchronously; Usabilla is initialized only after the security provider installs,
        // and on a failure it stays uninitialized while the deep link is handled directly.
        ProviderInstaller.installIfNeededAsync(
            this,
            object : ProviderInstaller.ProviderInstallListener {
                override fun onProviderInstalled() {
                    Usabilla.initialize(this@SplashScreenActivity, "YOUR_USABILLA_APP_ID", null, this@SplashScreenActivity)
                }

                override fun onProviderInstallFailed(errorCode: Int, intent: Intent?) {
                    // Sends the activity's intent, not the resolution intent that the listener
                    // receives.
                    viewModel.onDeepLinkReceived(this@SplashScreenActivity.intent)
                }
            }
        )
    }
    override fun onResume() {
        super.onResume()
        // Keeps only the night bits of uiMode. UI_MODE_NIGHT_YES swaps the logo, and NIGHT_NO or
        // UNDEFINED leaves the layout's image unchanged.
        val uiManager = applicationContext.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        // Night mode uses the dark logo
        when (uiManager) {
            Configuration.UI_MODE_NIGHT_YES -> {
                binding.imageCyranoLogo.setImageDrawable(getDrawable(R.drawable.ic_cyrano_insurance_logo_dark))
            }
        }
    }

}
