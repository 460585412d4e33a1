/*
 * Shows a sorry screen and uses a Usabilla feedback campaign to decide what comes next. Each
 * onResume resets campaign data. onProviderReady installs the security provider asynchronously and
 * sends the deleteaccount event only when that install succeeds. When the form broadcasts its
 * close event, the receiver either finishes with result 200 for sessions tagged google.com or
 * shows DeleteAccountFragment, then unregisters itself. onDestroy unregisters too, for the case
 * where no close event ever arrived.
 */
package com.cyrano.sense.presentation.feature.deleteaccount

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.security.ProviderInstaller
import com.services.onlia.sense.R
import com.usabilla.sdk.ubform.Usabilla
import dagger.android.AndroidInjection
import javax.inject.Inject
import app.databinding.FragmentSorryBinding
import app.ui.attrs.BaseActivity
import app.resources.ProviderInstallHost
import account.SessionManager
import account.fragments.DeleteAccountFragment
import app.navigation3.FragmentNavigator2

class DeleteAccountActivity : BaseActivity(), ProviderInstallHost {
    @Inject
    lateinit var accountInfoProvider: SessionManager

    private var isInitialRun = true

    /** Usabilla is ready (after resetCampaignData): the event goes out once the provider is in. */
    override fun onProviderReady() = installSecurityProvider()

    private fun installSecurityProvider() {
        ProviderInstaller.installIfNeededAsync(this, object : ProviderInstaller.ProviderInstallListener {
            override fun onProviderInstallFailed(errorCode: Int, recoveryIntent: Intent?) {
            }

            override fun onProviderInstalled() {
                Usabilla.sendEvent(this@DeleteAccountActivity, "deleteaccount")

            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate, so accountInfoProvider is set before the
        // receiver can call hasGoogleEmail.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        val binding = FragmentSorryBinding.inflate(layoutInflater)

        binding.closeButton.setOnClickListener { finish() }

        setContentView(binding.root)

        // Registered once here rather than in onResume, so repeated resumes don't stack
        // registrations.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(closeCampaignReceiver, IntentFilter("com.usabilla.closeCampaign"))

        // Gives Usabilla this activity's support fragment manager.
        Usabilla.updateFragmentManager(supportFragmentManager)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so campaign data is reset each time the
        // activity comes back to the foreground.
        refreshCampaignData()
    }

    private fun showDeleteAccountFragment() {
        isInitialRun = false
        // Puts the fragment in the window's content container, the same parent that holds the
        // sorry layout, under the tag fragment_delete_account.
        FragmentNavigator2.beginReplace(
            supportFragmentManager,
            DeleteAccountFragment(),
            "fragment_delete_account",
            android.R.id.content
        )
            .setCustomAnimations(R.anim.fragment_fade_in, R.anim.fragment_fade_out)
            .commit()
    }

    private fun refreshCampaignData() {

        Usabilla.resetCampaignData(this, this)
    }

    /**
     * When a feedback form sends a close event, Google accounts finish with a result,
     * all others are shown the delete account fragment.
     */
    private val closeCampaignReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (!hasGoogleEmail()) {
                showDeleteAccountFragment()
            } else {
                setResultAndFinish()
            }

            // Removing the receiver after the first event means a repeated close broadcast cannot
            // navigate or finish a second time.
            LocalBroadcastManager.getInstance(this@DeleteAccountActivity).unregisterReceiver(this)
        }
    }

    private fun setResultAndFinish() {
        // 200 is a custom result code, not RESULT_OK, so the calling screen has to check for 200
        // itself.
        setResult(200)
        finish()
    }

    private fun hasGoogleEmail(): Boolean {
        // A google.com entry in the session tags sends the receiver to setResultAndFinish; without
        // it the delete fragment is shown.
        return accountInfoProvider.getTags().contains("google.com")
    }

    override fun onBackPressed() {
        // Back always finishes without setting a result here, and since super is not called, no
        // fragment is popped first.
        finish()
    }

    override fun onDestroy() {
        // Also covers leaving before any close event arrived, when the receiver is still
        // registered.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(closeCampaignReceiver)
        super.onDestroy()
    }
}
