// Stand-in for the Usabilla SDK's UsabillaReadyCallback (the Usabilla SDK is not served here): the
// callback that Usabilla.initialize and Usabilla.resetCampaignData tell when the SDK is ready.
package com.usabilla.sdk.ubform

interface UsabillaReadyCallback {
    fun onUsabillaInitialized()
}
