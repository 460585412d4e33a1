/*
 * Backs a trip detection on/off switch. A click listener turns detection on or off, updates the
 * stored preference and two LiveData values, and reports the change to analytics and the event
 * log. The toggle and state values are seeded from the stored preference at construction. A
 * separate method turns DsTripManager trip status callbacks into a new LiveData of WelveLioState.
 * onResume runs only when this view model is added as an observer to a lifecycle.
 */
package com.cyrano.sense.presentation.feature.profile.settings.common

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import analytics.AnalyticsEventsTracker
import com.norsatia.android.trips.DsTripManager
import com.cyrano.sense.model.WelveLioState
import connectivity.ConnectivityMonitor
import app.constants.LiveEvent
import event.DialogEvent
import app.time.setLiveDataValue
import logging.EventLogger
import settings.PreferencesStore
import timber.log.Timber
import app.welvelio.WelveLioControl
import trips.TripStatus
import app.viewmodel.SnackbarViewModel

class WelveLioToggleViewModel(
    private val newTripsDetectionManager: WelveLioControl,
    private val settingsManager: PreferencesStore,
    private val analyticsEventsTracker: AnalyticsEventsTracker,
    private val loggingManager: EventLogger,
    private val snackbarViewModel: SnackbarViewModel,
    connectivityManager: ConnectivityMonitor,
) : ViewModel(), LifecycleObserver {

    val navigationEvents = LiveEvent<DialogEvent>()
    /**
     * Set once from the stored flag, so enabled gives DETECTING_TRIPS and disabled gives DISABLED;
     * the click listener never changes it.
     */
    private var detectionState: MutableLiveData<WelveLioState> =
        MutableLiveData<WelveLioState>().setLiveDataValue(
            if (settingsManager.isWelveLioEnabled()) {
                WelveLioState.DETECTING_TRIPS
            } else {
                WelveLioState.DISABLED
            }
        )

    /**
     * Mirrors the stored flag and decides which branch the click listener takes, so it must stay
     * in step with settingsManager.
     */
    private var toggleEnabled: MutableLiveData<Boolean> =
        MutableLiveData<Boolean>().setLiveDataValue(settingsManager.isWelveLioEnabled())

    /**
     * Only an explicit false counts as off, so a null value takes the disable branch. Turning on
     * needs connectivity: offline, nothing changes and the primary snackbar action runs instead,
     * while turning off works offline.
     */
    val toggleClickListener = View.OnClickListener { it ->
        if (toggleEnabled.value == false) {
            if (connectivityManager.isConnected()) {
                enableWelveLio()
                snackbarViewModel.showSuccess()
            } else {
                snackbarViewModel.navigateToPrimary()
            }
        } else {
            disableWelveLio()
        }
    }

    /**
     * The LiveData is updated first so the switch reflects the change at once, then the detection
     * control, the stored flag, analytics and the event log, which records "Trip detection toggle
     * switched to false".
     */
    private fun disableWelveLio() {
        toggleEnabled.value = false
        newTripsDetectionManager.disable()
        Timber.d("reached enableWelveLio(): newTripsDetectionManager.disableWelveLio().")
        settingsManager.setWelveLioEnabled(false)
        analyticsEventsTracker.onMessage("trip_detection_toggle_disabled")
        val msg = String.format("Trip detection toggle switched to %s", false)
        loggingManager.logEvent(msg)
    }

    private fun enableWelveLio() {
        // Mirrors disableWelveLio in the same order with true in place of false.
        toggleEnabled.value = true
        newTripsDetectionManager.enable()
        Timber.d("reached enableWelveLio(): newTripsDetectionManager.enableWelveLio().")
        settingsManager.setWelveLioEnabled(true)
        analyticsEventsTracker.onMessage("trip_detection_toggle_enabled")
        val msg = String.format("Trip detection toggle switched to %s", true)
        loggingManager.logEvent(msg)
    }

    override fun onCleared() {
        super.onCleared()
    }

    /**
     * Each call registers another listener and returns a new LiveData, which is separate from
     * getWelveLioState. postValue may be called from any thread, so callbacks can arrive off the
     * main thread. States other than the four listed leave the last value in place.
     */
    fun observeWelveLioState(): LiveData<WelveLioState> {
        val dataEmitter = MutableLiveData<WelveLioState>()
        DsTripManager.addTripStatusListener(object : DsTripManager.TripStatusListener {
            override fun onTripStateChanged(tripStatus: TripStatus) {
                when (tripStatus.state) {
                    TripStatus.TripState.ENABLED -> {
                        Timber.d("check status in welveLioToggleViewModel: Trip Enabled.")
                        dataEmitter.postValue(
                            WelveLioState.DETECTING_TRIPS
                        )
                    }
                    TripStatus.TripState.STARTED -> {
                        Timber.d("check status in welveLioToggleViewModel: Trip Started.")
                        dataEmitter.postValue(
                            WelveLioState.TRIP_IN_PROGRESS
                        )

                    }
                    TripStatus.TripState.STOPPED -> {
                        Timber.d("check status in welveLioToggleViewModel: Trip Ended.")
                        dataEmitter.postValue(
                            WelveLioState.PROCESSING_TRIP
                        )
                    }
                    TripStatus.TripState.DISABLED -> {
                        Timber.d("check status in welveLioToggleViewModel: Trip Disabled.")
                        dataEmitter.postValue(
                            WelveLioState.DISABLED
                        )
                    }
                    else -> {
                    }
                }
            }
        })
        return dataEmitter
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // Assigning each value to itself makes LiveData dispatch it again to active observers, so
        // bound views redraw with the current values after a resume.
        detectionState.value = detectionState.value
        toggleEnabled.value = toggleEnabled.value
    }

    fun getToggleEnabled(): LiveData<Boolean> = toggleEnabled

    /**
     * Returns the preference-seeded state, not the live trip status from observeWelveLioState.
     */
    fun getWelveLioState(): LiveData<WelveLioState> = detectionState
}
