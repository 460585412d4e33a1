/*
 * Drives the onboarding step that asks for fine and background location. The allow listener logs
 * an analytics event and posts a PermissionRequest on permissionRequestEvent for an observer to
 * act on. The request's callback logs the outcome and then posts to boolEvent so the screen
 * closes. The close listener posts false directly without asking. The view model never calls the
 * permission system itself; it only emits the two events.
 */
package com.cyrano.sense.dashboard.appsetup.viewmodels

import android.Manifest
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import analytics.AnalyticsEventsTracker
import app.constants.LiveEvent
import app.permission.PermissionHelper
import app.requests.PermissionRequest

/**
 * View model for the onboarding screen that asks for background location access
 */
@StabilityInferred(parameters = 0)
class AllowBackgroundLocationFragmentViewModel(private val analyticsEventsTracker: AnalyticsEventsTracker) :
    ViewModel(), LifecycleObserver {
    /**
     * Live data when the permission is requested
     */
    val permissionRequestEvent: LiveEvent<PermissionRequest> = LiveEvent()

    /**
     * Live event to close the screen; true when the location permissions were denied
     */
    val boolEvent: LiveEvent<Boolean> by lazy {
        LiveEvent<Boolean>()
    }

    /**
     * Called when the allow button is clicked; requests the location permissions
     */
    private fun requestBackgroundLocation() {
        // Logged on each allow click, not when the screen first appears.
        analyticsEventsTracker.onMessage("onboarding_location_did_appear")
        val permissionList = arrayListOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION
        )

        permissionRequestEvent.post(PermissionRequest(
            permissionList,
            isShowRequestRationale = false,
            callback = object : PermissionHelper.MultiPermissionCallback {
                override fun onGranted(permissions: List<String>?) {
                    permissions?.let {

                        // An always-on or while-in-use status is logged only when fine location is
                        // among the granted permissions. For example, a grant of fine location
                        // alone logs while_in_use, and a grant without fine location logs nothing.
                        if (it.contains(Manifest.permission.ACCESS_FINE_LOCATION)) {
                            if (it.contains(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                                analyticsEventsTracker.onMessage("onboarding_location_status_always_on")
                            } else {
                                analyticsEventsTracker.onMessage("onboarding_location_status_while_in_use")
                            }
                        }
                    }
                    // Posted for any grant, so even a partial grant closes the screen as not
                    // denied.
                    boolEvent.post(false)
                }

                override fun onDenied(permissions: List<String>?) {
                    permissions?.let {
                        // The denied status is logged only when both permissions are in the denied
                        // list. A denial of background location alone logs nothing but still posts
                        // true.
                        if (it.containsAll(permissionList)) {
                            analyticsEventsTracker.onMessage("onboarding_location_status_denied")
                        }
                    }
                    boolEvent.post(true)
                }
            }))
    }

    val onCloseClickListener = View.OnClickListener {
        boolEvent.post(false)
    }
    val onAllowClickListener = View.OnClickListener {
        requestBackgroundLocation()
    }
}
