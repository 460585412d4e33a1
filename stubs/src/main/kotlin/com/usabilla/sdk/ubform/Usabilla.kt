// Stand-in for the Usabilla SDK's entry point, com.usabilla.sdk.ubform.Usabilla (the Usabilla SDK is
// not served here): only the members the app calls. It keeps what it is given and tells the ready
// callback at once; it shows no feedback forms or campaigns.
package com.usabilla.sdk.ubform

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.usabilla.sdk.ubform.sdk.form.model.UsabillaTheme

object Usabilla {

    /** Variables sent with the feedback and matched by the campaigns' targeting. */
    var customVariables: Map<String, Any> = emptyMap()

    var theme: UsabillaTheme? = null
        private set

    var appId: String? = null
        private set

    /** The manager campaign forms are shown through, once a screen hands it over. */
    var fragmentManager: FragmentManager? = null
        private set

    private val events = mutableListOf<String>()

    /** The campaign events sent so far, oldest first. */
    val sentEvents: List<String>
        get() = synchronized(events) { events.toList() }

    val isInitialized: Boolean
        get() = appId != null

    fun initialize(context: Context, appId: String?, client: Any?, callback: UsabillaReadyCallback?) {
        this.appId = appId
        callback?.onUsabillaInitialized()
    }

    fun setTheme(theme: UsabillaTheme) {
        this.theme = theme
    }

    fun updateFragmentManager(fragmentManager: FragmentManager) {
        this.fragmentManager = fragmentManager
    }

    /** Sends a campaign event; before initialize it is dropped, as the SDK does. */
    fun sendEvent(context: Context, event: String) {
        if (!isInitialized) return
        synchronized(events) { events.add(event) }
    }

    /** Forgets the campaigns already shown, then tells the callback that Usabilla is ready again. */
    fun resetCampaignData(context: Context, callback: UsabillaReadyCallback?) {
        synchronized(events) { events.clear() }
        callback?.onUsabillaInitialized()
    }
}
