package app.resources

import com.usabilla.sdk.ubform.UsabillaReadyCallback

/**
 * A screen that hands itself to Usabilla (initialize, resetCampaignData) once the security
 * provider is installed, and hears back through onProviderReady when Usabilla is ready.
 */
interface ProviderInstallHost : UsabillaReadyCallback {

    /** Screens that only send campaign events have nothing to do once Usabilla is ready. */
    fun onProviderReady() {
    }

    override fun onUsabillaInitialized() {
        onProviderReady()
    }
}
